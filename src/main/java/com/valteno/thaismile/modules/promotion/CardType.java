/*
 * Three card display states; @Keep stops shrinking tools from removing or renaming them.
 */
package com.valteno.thaismile.modules.promotion;

import androidx.annotation.Keep;

@Keep
public enum CardType {
    PLACE_HOLDER,
    NO_ITEM,
    SUCCESS,
}
