/*
 * Spinner text formatter shared by the three filter spinners in OrderSearchFragment, used for
 * dropdown rows and the selected value alike; the id part of each pair is never shown.
 */
package app.ui.pages;

import android.text.Spannable;
import android.text.SpannableString;

import kotlin.Pair;
import org.angmarch.views.SpinnerTextFormatter;

public final class SpannableFormatter<T> implements SpinnerTextFormatter {
  public static final SpannableFormatter INSTANCE = new SpannableFormatter<>();

  // Shows the label of an (id, label) option.
  @Override
  public Spannable format(Object option) {
    Pair it = (Pair) option;
    return new SpannableString((CharSequence) it.getSecond());
  }
}
