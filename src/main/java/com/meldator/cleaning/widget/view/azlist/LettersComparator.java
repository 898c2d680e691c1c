/*
 * Sorts A-Z entries by their sortLetters strings and moves every "#" entry to the end.
 */
package com.meldator.cleaning.widget.view.azlist;

import com.meldator.cleaning.entitys.AZItemEntity;

import java.util.Comparator;

/**
 * Orders A-Z items by their sort letter; "#" (and a missing letter) comes after every letter.
 */
public class LettersComparator implements Comparator<AZItemEntity<?>> {

    @Override
    public int compare(AZItemEntity<?> o1, AZItemEntity<?> o2) {
        String l1 = letterOf(o1);
        String l2 = letterOf(o2);
        boolean h1 = "#".equals(l1);
        boolean h2 = "#".equals(l2);
        if (h1 || h2) {
            // Two "#" entries compare equal, so a stable sort keeps their previous order.
            return h1 == h2 ? 0 : (h1 ? 1 : -1);
        }
        // Plain String order, so an uppercase "B" sorts before a lowercase "a" if letters are not
        // normalised.
        return l1.compareTo(l2);
    }

    private static String letterOf(AZItemEntity<?> item) {
        String letter = item == null ? null : item.getSortLetters();
        return letter == null || letter.isEmpty() ? "#" : letter;
    }
}
