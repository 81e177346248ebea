package app.delegate;

import kotlin.reflect.KProperty;

/**
 * 一般的泛型属性委托
 * @param <T> 持有者类型
 * @param <V> 属性类型
 */
public interface PropertyDelegate<T, V> {
    /**
     * Called with the holder instance and a reference to the property being read.
     */
    V getValue(T thisRef, KProperty<?> property);
}
