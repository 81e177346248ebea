package app.callback;

import function.FunctionBase;

public interface Function1<P1, R> extends FunctionBase<R> {
    R invoke(P1 p1);
}
