/*
 * Integer ids for the three nunito fonts, 0x7f080000 to 0x7f080002.
 */
package com.callevex.app.cp;

public final class R$font {
  public static final int nunito_bold = 0x7f080000;

  public static final int nunito_extrabold = 0x7f080001;

  public static final int nunito_regular = 0x7f080002;

  private R$font() {}
}
