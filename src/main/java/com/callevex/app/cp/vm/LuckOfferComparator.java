package com.callevex.app.cp.vm;

import com.google.android.play.core.integrity.m0_2;
import com.callevex.app.cp.enpty.CpOfferData;

import java.util.Comparator;

public final class LuckOfferComparator<T> implements Comparator<CpOfferData> {
    @Override
    public int compare(CpOfferData a, CpOfferData b) {
        // The luck flags go in as they are; TopOfferComparator negates its flags.
        return m0_2.m(a.loadLuck(), b.loadLuck());
    }
}
