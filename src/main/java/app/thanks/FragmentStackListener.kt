/*
 * Declares a listener told about fragment back-stack changes, with class names.
 */
package app.thanks

interface FragmentStackListener {
    fun onFragmentsChanged(
        isPopped: Boolean,
        fragmentClassNames: List<String>
    )
}
