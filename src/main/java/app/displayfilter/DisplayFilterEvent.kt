/*
 * Lists the four click actions the display filter can report, each one a stateless singleton.
 */
package app.displayfilter

sealed interface DisplayFilterEvent {
    data object OnClickUpdate : DisplayFilterEvent
    data object OnClickCompanyRadioButton : DisplayFilterEvent
    data object OnClickDivisionRadioButton : DisplayFilterEvent
    data object OnClickDivisionCheckButton : DisplayFilterEvent
}
