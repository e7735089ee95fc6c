package app.presenter

/**
 * Marks a screen that its layout binds as presenter (SearchBarBinding3.setPresenter) for its
 * click handlers.
 */
interface ClickPresenter
