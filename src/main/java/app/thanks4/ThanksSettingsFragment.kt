package app.thanks4

import app.base.BaseFragment

/**
 * The thanks settings screen inside the THANKS tab. The code names it only as an entry of the
 * tab's stack (ThanksNavigationPresenter hides the tab's toolbar while it is on top); no presenter,
 * view contract or caller gives it any content, so it has none here.
 */
class ThanksSettingsFragment : BaseFragment()
