/*
 * Negating loadTop() before Boolean.compare puts offers whose loadTop() is true ahead of the rest.
 */
package com.callevex.app.cp.vm;

import com.callevex.app.cp.enpty.CpOfferData;

import java.util.Comparator;

/**
 * 置顶排序
 */
public final class TopOfferComparator implements Comparator<CpOfferData> {

    @Override
    public int compare(CpOfferData a, CpOfferData b) {
        return Boolean.compare(!a.loadTop(), !b.loadTop());
    }

}
