/*
 * Lists the three chat modes as enum constants.
 */
package app.ui

/**
 * チャットのモードタイプの一覧を定義する列挙型。
 */
enum class ChatMode {
    JABBERCALL,
    JABBERCHAT,
    SANSAN,
}
