/*
 * Keeps emoji-like characters out of an EditText. disallowEmojisInEditText attaches a TextWatcher
 * that, after each edit, clears a two-char field holding such a character and then installs the
 * shared EMOJI_FILTER through disableEmojiInput. containsEmoji and the filter both count any
 * UTF-16 surrogate half or OTHER_SYMBOL character as an emoji.
 */
package com.obrelia.mplframework.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;

public class EditTextUtils {

  public static void disallowEmojisInEditText(EditText editText) {
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // A lone emoji stored as a surrogate pair has length 2, so that field is emptied; longer
        // text containing one is left as it is.
        if (containsEmoji(editable)) {
          if(editable.length()==2)
            editable.clear();
        }

        // After every text change the filter is added, if the field lacks it, alongside the
        // field's existing filters.
        disableEmojiInput(editText);
      }
    });
  }

  public static boolean containsEmoji(CharSequence source) {
    int len = source.length();
    for (int i = 0; i < len; i++) {
      char hs = source.charAt(i);
      int type = Character.getType(hs);
      if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
        return true;
      }
    }
    return false;
  }

  public static void disableEmojiInput(EditText editText) {
    InputFilter[] filters = editText.getFilters();
    for (InputFilter filter : filters) {
      // Comparing by identity with the one shared filter keeps repeated calls from stacking
      // duplicate filters.
      if (filter == EMOJI_FILTER) {
        return;
      }
    }
    InputFilter[] combined = Arrays.copyOf(filters, filters.length + 1);
    combined[filters.length] = EMOJI_FILTER;
    editText.setFilters(combined);
  }

  /**
   * Returning "" drops the whole inserted chunk when any char in it matches, so pasting "hi"
   * followed by an emoji inserts nothing; null accepts the input unchanged.
   */
  private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
      for (int index = start; index < end; index++) {
        int type = Character.getType(source.charAt(index));
        if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
          return "";
        }
      }
      return null;
  };
}
