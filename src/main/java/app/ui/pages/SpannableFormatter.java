package app.ui.pages;

import android.text.Spannable;
import android.text.SpannableString;

import j0.Pair;

public final class SpannableFormatter<T> implements m0.a.a.k {
  public static final SpannableFormatter INSTANCE = new SpannableFormatter<>();

  // Shows the label of an (id, label) option.
  @Override
  public Spannable a(Object option) {
    // Each option must be a Pair. Any other object fails this cast. The label of the placeholder
    // option is empty.
    Pair it = (Pair) option;
    return new SpannableString((CharSequence) it.c);
  }
}
