package app.callback;

import function.FunctionBase;

public interface Function0<R> extends FunctionBase<R> {
    R invoke();
}
