/*
 * Runnable that defers one of two calls, chosen by which constructor built it: TJCurrency.a with
 * the amount and spend listener, or c2_2.a with the string and value.
 */
package app.tapjoy.bridge;

import com.tapjoy.TJCurrency;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.internal.c2_2;

public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final Object extra;
    public final int value;
    // Selects the call made by run(): 0 for TJCurrency, otherwise c2_2.
    public final int kind;

    @Override
    public void run() {
        // Only the constructors can set kind, to 0 or 1, so each cast below matches the types that
        // constructor stored in target and extra.
        switch (kind) {
            case 0:
                ((TJCurrency) this.target).a(this.value, (TJSpendCurrencyListener) this.extra);
                return;
            default:
                ((c2_2) this.target).a((String) this.extra, this.value);
                return;
        }
    }

    public SwitchRunnable(final TJCurrency target, final int value, final TJSpendCurrencyListener extra) {
        this.kind = 0;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    public SwitchRunnable(final c2_2 target, final String extra, int value) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }
}
