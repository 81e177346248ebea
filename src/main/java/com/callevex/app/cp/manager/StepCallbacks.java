/*
 * Two callbacks, complete and prepare, each taking no arguments and returning nothing.
 */
package com.callevex.app.cp.manager;

public interface StepCallbacks {

    void complete();

    void prepare();
}
