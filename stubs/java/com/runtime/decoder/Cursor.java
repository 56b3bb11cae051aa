// Stand-in for the obfuscator's runtime helper Cursor, which is not part of this tree.
// The real helper decodes the strings and calls that the obfuscated code hides; by the owner's rule no
// decoder is written, so this holds only the fields the code reads and decodes nothing.
package com.runtime.decoder;

public class Cursor {
    public int position;
    public int length;
}
