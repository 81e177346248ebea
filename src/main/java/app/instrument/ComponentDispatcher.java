/*
 * One class whose integer type selects the behaviour of each interface method: c returns an
 * executor or session component chosen by type, and accept prints whatever throwable it receives,
 * whatever the type.
 */
package app.instrument;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import i5.m_2;
import i5.q_2;

import java.util.concurrent.ScheduledExecutorService;

public final class ComponentDispatcher implements r8.c, i5.e {

    public final int type;

    public ComponentDispatcher(int n) {
        this.type = n;
    }

    @Override
    public void accept(final Object t) {
        switch (this.type) {
            default: {
                ((Throwable) t).printStackTrace();
            }
        }
    }

    @Override
    public Object c(final q_2 container) {
        switch (this.type) {
            // Type 0 calls get on the registrar field, type 1 returns UiExecutor.INSTANCE, and
            // type 2 or any other number hands the container to the sessions registrar.
            case 0:
                return ExecutorsRegistrar.a.get();
            case 1: {
                m_2<ScheduledExecutorService> scheduler = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            }
            case 2:
                return FirebaseSessionsRegistrar.e(container);
            default:
                return FirebaseSessionsRegistrar.f(container);
        }
    }
}
