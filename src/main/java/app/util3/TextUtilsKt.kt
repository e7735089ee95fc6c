package app.util3

import com.ibm.icu.text.Transliterator

/**
 * 文字列がHTTP/HTTPSスキーマのURLかどうかを判定するヘルパー関数です。
 *
 * @receiver 判定対象の文字列
 * @return HTTP/HTTPSのURLである場合は true、それ以外は false。
 */
fun String.isHttpUrl(): Boolean {
    val regexPattern = "^https?://[a-zA-Z0-9.!#$%&'*+/=?:^_`{|}~-]*$"
    val matcher = Regex(regexPattern)
    return matcher.matches(this)
}

/**
 * 渡された文字列を検索用に整形します。
 * 処理フロー:
 * 1. ひらがな -> カタカナ
 * 2. 全角文字 -> 半角文字
 * 3. 文字を小文字へ変換
 * 4. 文字列両端に空白がある場合は削除
 */
fun String.normalizeForSearch(): String {
    // Hiragana becomes katakana first, so both kana end up in one form before the width step.
    val step1 = Transliterator.getInstance("Hiragana-Katakana").transliterate(this)
    val step2 = Transliterator.getInstance("Fullwidth-Halfwidth").transliterate(step1)
    val step3 = step2.lowercase()
    return step3.trim()
}
