/*
 * Orders offers by loadLuck(); Boolean.compare puts false before true, so offers without luck sort
 * first.
 */
package com.callevex.app.cp.vm;

import com.callevex.app.cp.enpty.CpOfferData;

import java.util.Comparator;

public final class LuckOfferComparator implements Comparator<CpOfferData> {
    @Override
    public int compare(CpOfferData a, CpOfferData b) {
        return Boolean.compare(a.loadLuck(), b.loadLuck());
    }
}
