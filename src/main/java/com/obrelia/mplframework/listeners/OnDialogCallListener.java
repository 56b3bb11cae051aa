/*
 * Reports a dialog result as two integer codes, a type and a value.
 */
package com.obrelia.mplframework.listeners;

public interface OnDialogCallListener {
        void onDialogCall(int type, int value);
}
