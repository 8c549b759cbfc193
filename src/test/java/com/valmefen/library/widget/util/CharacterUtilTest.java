/*
 * Unit tests for CharacterUtil, which counts a surrogate pair or a symbol with its variation
 * selector as one character and checks that count against a maximum length.
 */
package com.valmefen.library.widget.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CharacterUtilTest {

  @Test
  public void emojiCountsAsOneCharacterAgainstTheLimit() {
    String text = " ab\uD83D\uDE00 ";
    // The string is six UTF-16 units, but the expected 3 counts only a, b and the pair, so the
    // spaces around them are not counted.
    assertEquals(3, CharacterUtil.INSTANCE.getLengthWithEmoji(text));
    // A count equal to the limit is not over it, so the limit is inclusive.
    assertFalse(CharacterUtil.INSTANCE.isOverMaxLengthWithEmoji(text, 3));
    assertTrue(CharacterUtil.INSTANCE.isOverMaxLengthWithEmoji("abcd", 3));
    // A limit of 0 never reports over, even for four characters.
    assertFalse(CharacterUtil.INSTANCE.isOverMaxLengthWithEmoji("abcd", 0));
  }

  @Test
  public void symbolCountsAsOneCharacter() {
    assertEquals(2, CharacterUtil.INSTANCE.getLengthWithEmoji("a\u2122"));
    // A symbol followed by the variation selector U+FE0F counts as one, so the total is 2.
    assertEquals(2, CharacterUtil.INSTANCE.getLengthWithEmoji("a\u2764\uFE0F"));
  }
}
