package wordbreak;

import properties.CharProperties;
import text.CharSet;

import java.io.IOException;
import java.text.CharacterIterator;

/**
 * Break engine for Thai text. Divides a range of Thai characters into words
 * using the Thai dictionary and records the break positions.
 */
public class ThaiBreakEngine extends AbstractBreakEngine {

    private WordDictionary dictionary;
    private CharSet markSet;
    private CharSet followSet;
    private CharSet vowelSet;
    private CharSet breakableSet;


    /**
     * Default constructor
     */
    public ThaiBreakEngine() throws IOException {

        // Thai characters with the SA line-break class. This set is handed to setBaseSet as the
        // range this engine covers.
        CharSet baseSet = new CharSet("[[:Thai:]&[:LineBreak=SA:]]");

        markSet = new CharSet("[[:Thai:]&[:LineBreak=SA:]&[:M:]]");
        // The space is included so that spaces after a word are skipped together with marks and
        // counted in the word's length.
        markSet.add(0x0020);

        // These are the only characters accepted as the start of a following word when a short or
        // missing word is extended.
        followSet = new CharSet(0x0E01, 0x0E2E, 0x0E40, 0x0E44);

        vowelSet = new CharSet();
        vowelSet.add(0x0E2F);
        vowelSet.add(0x0E46);

        // Compacted before it is copied, so breakableSet starts from the compacted form.
        baseSet.compact();
        breakableSet = new CharSet(baseSet);

        // Excluding U+0E31 and U+0E40 to U+0E44 means an extension never stops directly after one
        // of them.
        breakableSet.remove(0x0E31);
        breakableSet.removeRange(0x0E40, 0x0E44);

        markSet.compact();
        breakableSet.compact();
        followSet.compact();
        vowelSet.compact();

        baseSet.release();
        markSet.release();
        breakableSet.release();
        followSet.release();
        vowelSet.release();

        setBaseSet(baseSet);

        dictionary = DictionaryLoader.load("Thai");
    }


    @Override
    public boolean handles(int c) {
        return CharProperties.getIntProperty(c, 4106) == 38;
    }


    @Override
    public int divide(CharacterIterator text, int rangeStart, int rangeEnd, BreakCollector collection, boolean reverse) {
        // Ranges shorter than four characters are left whole, with no breaks and a word count of
        // 0.
        if (rangeEnd - rangeStart < 4) {
            return 0;
        }

        // Three candidate runs are used in rotation; cursor counts the
        // words found so far.
        int cursor = 0;
        // The runs are used in rotation: the current word, the next and the one after. This lets a
        // candidate be chosen by looking two words ahead.
        CharRun[] runInfo = new CharRun[3];
        for (int i = 0; i < 3; i++) {
            runInfo[i] = new CharRun();
        }

        text.setIndex(rangeStart);
        for (int cp; (cp = text.getIndex()) < rangeEnd; ) {
            int c = cursor % 3;

            int match = runInfo[c].match(text, dictionary, rangeEnd);
            int n;

            if (match == 1) {
                // Exactly one candidate: take it.
                n = runInfo[c].consume(text);
                cursor++;
            } else if (match <= 1) {
                n = 0;
            } else {
                // Several candidates: look ahead for one after which the
                // following runs also match.
                if (text.getIndex() < rangeEnd) {
                    // Tries the candidates of run c in turn. It stops at the first one after which
                    // run cNext and then run cMatch both match. If none qualifies, the candidate
                    // left current when advance fails is consumed.
                    QUITE: do {
                        int cNext = (cursor + 1) % 3;
                        if (runInfo[cNext].match(text, dictionary, rangeEnd) > 0) {
                            // The next run matches after this candidate.
                            runInfo[c].reset();
                            // The next word reaches the range end, so there is nothing further to
                            // check and the current candidate is kept.
                            if (text.getIndex() >= rangeEnd) {
                                break QUITE;
                            }

                            // Check whether the run after that matches too.
                            do {
                                int cMatch = (cursor + 2) % 3;
                                if (runInfo[cMatch].match(text, dictionary, rangeEnd) > 0) {
                                    runInfo[c].reset();
                                    break QUITE;
                                }
                            } while (runInfo[cNext].advance(text));
                        }
                    } while (runInfo[c].advance(text));
                }
                n = runInfo[c].consume(text);
                cursor++;
            }

            // n is the length of the word found at cp, or 0

            if (text.getIndex() < rangeEnd && n < 3) {
                // No word or a short one was found; if no word follows,
                // extend it over the following characters.
                c = cursor % 3;
                int cc = runInfo[c].match(text, dictionary, rangeEnd);
                if (cc <= 0 && (n == 0 || runInfo[c].getCount() < 3)) {
                    // Advance until a breakable character is followed by
                    // a character that may start a word and a word matches
                    // there, or until the range ends.
                    int position = cp + n;
                    // remaining reaches 0 exactly at rangeEnd, so the extension never passes the
                    // range. For example, position 10 and rangeEnd 13 stop after step 3, at index
                    // 13.
                    int remaining = rangeEnd - position;
                    char c0 = text.current();
                    int step = 0;
                    while (true) {
                        text.next();
                        char c1 = text.current();
                        step++;
                        remaining--;
                        if (remaining <= 0) {
                            break;
                        }
                        if (breakableSet.contains(c0) && (followSet.contains(c1))) {
                            // c0 must be updated here because continue skips the update at the
                            // loop bottom.
                            c0 = c1;

                            int imatch = runInfo[(cursor + 1) % 3].match(text, dictionary, rangeEnd);
                            // Restore the position changed by the match.
                            text.setIndex(position + step);

                            if (imatch > 0) {
                                break;
                            }
                            continue;
                        }

                        c0 = c1;
                    }
                    // With no dictionary word at cp, the extended span counts as a new word.
                    if (n <= 0) {
                        cursor++;
                    }

                    n += step;
                } else {
                    // Move back to the end of the word found.
                    text.setIndex(cp + n);
                }
            }

            // Skip any following marks and spaces.
            int i;
            int r;
            while ((i = text.getIndex()) < rangeEnd && markSet.contains(text.current())) {
                text.next();
                r = text.getIndex() - i;
                n += r;
            }

            // Suffix characters attach only to a word of nonzero length.
            if (text.getIndex() < rangeEnd && n > 0) {
                if (runInfo[cursor % 3].match(text, dictionary, rangeEnd) <= 0) {
                    // No word follows; attach a following suffix character.
                    char c2 = text.current();
                    if (vowelSet.contains(c2)) {
                        if (c2 == 0x0E2F) {
                            // U+0E2F is attached unless the character
                            // before it is also a suffix character.
                            if (!vowelSet.contains(text.previous())) {
                                // previous() moved back one, so two next() calls return past c2.
                                // Reading c2 again lets a U+0E46 right after U+0E2F attach as
                                // well.
                                text.next();
                                text.next();
                                n++;
                                c2 = text.current();
                            } else {
                                text.next();
                            }
                        }

                        if (c2 == 0x0E46) {
                            // U+0E46 is attached unless it follows another
                            // U+0E46.
                            if (text.previous() != 0x0E46) {
                                text.next();
                                text.next();
                                n++;
                            } else {
                                text.next();
                            }
                        }
                    } else {
                        // The match call moved the iterator; this puts it back at the end of the
                        // current word.
                        text.setIndex(cp + n);
                    }
                } else {
                    text.setIndex(cp + n);
                }
            }

            // A zero-length result adds no break.
            if (n > 0) {
                collection.addBreak(cp + n);
            }
        }

        // A break at the end of the range is not kept.
        if (collection.last() >= rangeEnd) {
            collection.removeLast();
            // The dropped break is also removed from the returned word count.
            --cursor;
        }

        return cursor;
    }


    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal. hashCode is taken from the class, so equal engines hash
        // alike.
        return obj instanceof ThaiBreakEngine;
    }


    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

}
