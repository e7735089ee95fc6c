package app.theme

import androidx.compose.ui.graphics.Color

// Each tonal palette runs from white (0) through its base colour (500) to black (1000).

private val teal: Color = Color(0xFF2FAECB)
/**
 * Every literal starts with alpha byte FF, so each colour is fully opaque. Values at or above
 * 0x80000000 don't fit in Int, so Kotlin types these literals as Long.
 */
private val charcoal: Color = Color(0xFF1D1C1D)
private val white: Color = Color(0xFFFFFFFF)

/**
 * Each step below 500 blends the 500 base toward white by a fixed share per channel. For blue with
 * base 0xEC (236): step 400 is 236 + 0.2 × (255 − 236) = 239.8, and step 100 is 236 + 0.8 × 19 =
 * 251.2, stored as 0xFB.
 */
private val sky0: Color = Color(0xFFFFFFFF)
/**
 * Step 10 sits about 98% of the way to white. For green with base 0xC4 (196): 196 + 0.98 × 59 ≈
 * 254, stored as 0xFE.
 */
val sky10: Color = Color(0xFFFAFEFF)
/**
 * Step 25 is about 94% of the way to white, and step 50 is 90%. For red with base 0x13 (19): 19 +
 * 0.9 × 236 = 231.4, stored as 0xE7.
 */
private val sky25: Color = Color(0xFFF1FBFE)
private val sky50: Color = Color(0xFFE7F9FD)
val sky100: Color = Color(0xFFD0F3FB)
/**
 * Step 200 is 60% toward white and step 300 is 40%. For red: 19 + 0.4 × 236 = 113.4, stored as
 * 0x71.
 */
private val sky200: Color = Color(0xFFA1E7F7)
private val sky300: Color = Color(0xFF71DCF4)
private val sky400: Color = Color(0xFF42D0F0)
/**
 * This is the base of the ramp; the other steps are worked out from it. Changing it alone leaves
 * the lighter and darker steps matched to the old base.
 */
private val sky500: Color = Color(0xFF13C4EC)
/**
 * Each step above 500 scales every channel of the base toward zero. Step 600 keeps 80%: 0xC4 (196)
 * × 0.8 = 156.8, stored as 0x9D, and 0xEC (236) × 0.8 = 188.8, stored as 0xBD.
 */
private val sky600: Color = Color(0xFF0F9DBD)
/**
 * Step 700 keeps 60% of the base: 196 × 0.6 = 117.6, stored as 0x76. Step 800 keeps 40% and step
 * 900 keeps 20%.
 */
val sky700: Color = Color(0xFF0B768E)
val sky800: Color = Color(0xFF084E5E)
private val sky900: Color = Color(0xFF04272F)
/**
 * Step 950 keeps 10% of the base: 0xEC (236) × 0.1 = 23.6, stored as 0x18.
 */
private val sky950: Color = Color(0xFF021418)
private val sky1000: Color = Color(0xFF000000)

/**
 * The gray variant uses the same blend and scale rule, but from a less saturated base. With red
 * 0x59 (89): step 400 is 89 + 0.2 × 166 = 122.2, stored as 0x7A, and step 600 is 89 × 0.8 = 71.2,
 * stored as 0x47.
 */
private val skyGray0: Color = Color(0xFFFFFFFF)
private val skyGray10: Color = Color(0xFFFCFDFD)
private val skyGray25: Color = Color(0xFFF5F9FA)
/**
 * Steps declared without private are visible to every file that can see this package. Making
 * another step non-private widens that surface too.
 */
val skyGray50: Color = Color(0xFFEEF5F6)
val skyGray100: Color = Color(0xFFEEEAED)
private val skyGray200: Color = Color(0xFFBDD6DB)
private val skyGray300: Color = Color(0xFF9CC1C9)
private val skyGray400: Color = Color(0xFF7AACB8)
private val skyGray500: Color = Color(0xFF5998A6)
private val skyGray600: Color = Color(0xFF477985)
private val skyGray700: Color = Color(0xFF365B63)
val skyGray800: Color = Color(0xFF243D42)
val skyGray900: Color = Color(0xFF121E21)
private val skyGray950: Color = Color(0xFF090F11)
private val skyGray1000: Color = Color(0xFF000000)

/**
 * The azure ramp uses the same shares as sky. Step 600 is 0x83 (131) × 0.8 = 104.8, stored as
 * 0x69.
 */
private val azure0: Color = Color(0xFFFFFFFF)
val azure10: Color = Color(0xFFFAFDFF)
private val azure25: Color = Color(0xFFF1F8FE)
private val azure50: Color = Color(0xFFE7F3FD)
val azure100: Color = Color(0xFFD0E6FB)
private val azure200: Color = Color(0xFFA1CDF7)
private val azure300: Color = Color(0xFF71B5F4)
private val azure400: Color = Color(0xFF429CF0)
private val azure500: Color = Color(0xFF1383EC)
private val azure600: Color = Color(0xFF0F69BD)
val azure700: Color = Color(0xFF0B4F8E)
val azure800: Color = Color(0xFF08345E)
private val azure900: Color = Color(0xFF041A2F)
private val azure950: Color = Color(0xFF020D18)
private val azure1000: Color = Color(0xFF000000)

private val azureGray0: Color = Color(0xFFFFFFFF)
private val azureGray10: Color = Color(0xFFFCFCFD)
private val azureGray25: Color = Color(0xFFF5F7FA)
val azureGray50: Color = Color(0xFFEEF2F6)
val azureGray100: Color = Color(0xFFDEE6ED)
private val azureGray200: Color = Color(0xFFBDCDDB)
private val azureGray300: Color = Color(0xFF9CB3C9)
private val azureGray400: Color = Color(0xFF7A9AB8)
private val azureGray500: Color = Color(0xFF5981A6)
private val azureGray600: Color = Color(0xFF476785)
private val azureGray700: Color = Color(0xFF364D63)
val azureGray800: Color = Color(0xFF243442)
val azureGray900: Color = Color(0xFF121A21)
private val azureGray950: Color = Color(0xFF090D11)
private val azureGray1000: Color = Color(0xFF000000)

/**
 * Amber follows the same rule. Step 700 takes red 0xEC (236) × 0.6 = 141.6, stored as 0x8E.
 */
private val amber0: Color = Color(0xFFFFFFFF)
val amber10: Color = Color(0xFFFFFDFA)
private val amber25: Color = Color(0xFFFEF9F1)
private val amber50: Color = Color(0xFFFDF6E7)
val amber100: Color = Color(0xFFFBECD0)
private val amber200: Color = Color(0xFFF7D9A1)
private val amber300: Color = Color(0xFFF4C671)
private val amber400: Color = Color(0xFFF0B342)
private val amber500: Color = Color(0xFFECA013)
private val amber600: Color = Color(0xFFBD800F)
val amber700: Color = Color(0xFF8E600B)
val amber800: Color = Color(0xFF5E4008)
private val amber900: Color = Color(0xFF2F2004)
private val amber950: Color = Color(0xFF181002)
private val amber1000: Color = Color(0xFF000000)

private val amberGray0: Color = Color(0xFFFFFFFF)
private val amberGray10: Color = Color(0xFFFDFDFC)
private val amberGray25: Color = Color(0xFFFAF8F5)
val amberGray50: Color = Color(0xFFF6F3EE)
val amberGray100: Color = Color(0xFFEDE8DE)
private val amberGray200: Color = Color(0xFFDBD1BD)
private val amberGray300: Color = Color(0xFFC9B99C)
private val amberGray400: Color = Color(0xFFB8A27A)
private val amberGray500: Color = Color(0xFFA68B59)
private val amberGray600: Color = Color(0xFF856F47)
private val amberGray700: Color = Color(0xFF635336)
val amberGray800: Color = Color(0xFF423824)
val amberGray900: Color = Color(0xFF211C12)
private val amberGray950: Color = Color(0xFF110E09)
private val amberGray1000: Color = Color(0xFF000000)

/**
 * In scarlet, green and blue are equal in every step, because the rule treats each channel on its
 * own and the base has 0x13 in both.
 */
private val scarlet0: Color = Color(0xFFFFFFFF)
val scarlet10: Color = Color(0xFFFFFAFA)
private val scarlet25: Color = Color(0xFFFEF1F1)
private val scarlet50: Color = Color(0xFFFDE7E7)
val scarlet100: Color = Color(0xFFFBD0D0)
private val scarlet200: Color = Color(0xFFF7A1A1)
private val scarlet300: Color = Color(0xFFF47171)
private val scarlet400: Color = Color(0xFFF04242)
private val scarlet500: Color = Color(0xFFEC1313)
private val scarlet600: Color = Color(0xFFBD0F0F)
val scarlet700: Color = Color(0xFF8E0B0B)
val scarlet800: Color = Color(0xFF5E0808)
private val scarlet900: Color = Color(0xFF2F0404)
private val scarlet950: Color = Color(0xFF180202)
private val scarlet1000: Color = Color(0xFF000000)

/**
 * The neutral ramp is the same rule with equal channels. Base 0x80 (128) gives step 400 = 128 +
 * 0.2 × 127 = 153.4, stored as 0x99, and step 600 = 128 × 0.8 = 102.4, stored as 0x66. That makes
 * each 100 step roughly 0x1A (26) apart.
 */
private val gray0: Color = Color(0xFFFFFFFF)
val gray10: Color = Color(0xFFFCFCFC)
private val gray25: Color = Color(0xFFF7F7F7)
private val gray50: Color = Color(0xFFF2F2F2)
val gray100: Color = Color(0xFFE6E6E6)
val gray200: Color = Color(0xFFCCCCCC)
private val gray300: Color = Color(0xFFB3B3B3)
val gray400: Color = Color(0xFF999999)
private val gray500: Color = Color(0xFF808080)
val gray600: Color = Color(0xFF666666)
private val gray700: Color = Color(0xFF4D4D4D)
val gray800: Color = Color(0xFF333333)
private val gray900: Color = Color(0xFF1A1A1A)
private val gray950: Color = Color(0xFF0D0D0D)
private val gray1000: Color = Color(0xFF000000)

/**
 * The palettes from here to the end of the file share a base brightness of 0xD2 (210) on their
 * strongest channel. So their step 600 all reach 0xA8 (210 × 0.8 = 168).
 */
private val red0: Color = Color(0xFFFFFFFF)
private val red10: Color = Color(0xFFFEFBFB)
private val red25: Color = Color(0xFFFCF2F2)
private val red50: Color = Color(0xFFFBEAEA)
private val red100: Color = Color(0xFFF6D5D5)
private val red200: Color = Color(0xFFEDABAB)
private val red300: Color = Color(0xFFE48181)
private val red400: Color = Color(0xFFDB5757)
/**
 * Red base 210, 45, 45 gives step 700 = 126, 27, 27, which is 0x7E1B1B.
 */
private val red500: Color = Color(0xFFD22D2D)
private val red600: Color = Color(0xFFA82424)
private val red700: Color = Color(0xFF7E1B1B)
private val red800: Color = Color(0xFF541212)
private val red900: Color = Color(0xFF2A0909)
private val red950: Color = Color(0xFF150404)
private val red1000: Color = Color(0xFF000000)

private val orange0: Color = Color(0xFFFFFFFF)
private val orange10: Color = Color(0xFFFEFCFB)
private val orange25: Color = Color(0xFFFCF7F2)
private val orange50: Color = Color(0xFFFBF2EA)
private val orange100: Color = Color(0xFFF6E6D5)
private val orange200: Color = Color(0xFFEDCCAB)
private val orange300: Color = Color(0xFFE4B381)
private val orange400: Color = Color(0xFFDB9957)
private val orange500: Color = Color(0xFFD2802D)
private val orange600: Color = Color(0xFFA86624)
private val orange700: Color = Color(0xFF7E4D1B)
private val orange800: Color = Color(0xFF543312)
private val orange900: Color = Color(0xFF2A1A09)
private val orange950: Color = Color(0xFF150D04)
private val orange1000: Color = Color(0xFF000000)

private val yellow0: Color = Color(0xFFFFFFFF)
private val yellow10: Color = Color(0xFFFEFEFB)
private val yellow25: Color = Color(0xFFFCFBF2)
private val yellow50: Color = Color(0xFFFBF8EA)
private val yellow100: Color = Color(0xFFF6F1D5)
private val yellow200: Color = Color(0xFFEDE2AB)
private val yellow300: Color = Color(0xFFE4D481)
private val yellow400: Color = Color(0xFFDBC557)
private val yellow500: Color = Color(0xFFD2B72D)
private val yellow600: Color = Color(0xFFA89224)
private val yellow700: Color = Color(0xFF7E6E1B)
private val yellow800: Color = Color(0xFF544912)
private val yellow900: Color = Color(0xFF2A2509)
private val yellow950: Color = Color(0xFF151204)
private val yellow1000: Color = Color(0xFF000000)

private val lime0: Color = Color(0xFFFFFFFF)
private val lime10: Color = Color(0xFFFEFEFB)
private val lime25: Color = Color(0xFFFBFCF2)
private val lime50: Color = Color(0xFFF8F8EA)
private val lime100: Color = Color(0xFFF1F6D5)
private val lime200: Color = Color(0xFFE2EDAB)
private val lime300: Color = Color(0xFFD4E481)
private val lime400: Color = Color(0xFFC5DB57)
private val lime500: Color = Color(0xFFB7D22D)
private val lime600: Color = Color(0xFF92A824)
private val lime700: Color = Color(0xFF6E7E1B)
private val lime800: Color = Color(0xFF495412)
private val lime900: Color = Color(0xFF252A09)
private val lime950: Color = Color(0xFF121504)
private val lime1000: Color = Color(0xFF000000)

private val green0: Color = Color(0xFFFFFFFF)
private val green10: Color = Color(0xFFFBFEFB)
private val green25: Color = Color(0xFFF2FCF2)
private val green50: Color = Color(0xFFEAFBEA)
private val green100: Color = Color(0xFFD5F6D5)
private val green200: Color = Color(0xFFABEDAB)
private val green300: Color = Color(0xFF81E481)
private val green400: Color = Color(0xFF57DB57)
private val green500: Color = Color(0xFF2DD22D)
private val green600: Color = Color(0xFF24A824)
private val green700: Color = Color(0xFF1B7E1B)
private val green800: Color = Color(0xFF125412)
private val green900: Color = Color(0xFF092A09)
private val green950: Color = Color(0xFF041504)
private val green1000: Color = Color(0xFF000000)

private val mint0: Color = Color(0xFFFFFFFF)
private val mint10: Color = Color(0xFFFBFEFD)
private val mint25: Color = Color(0xFFF2FCF9)
private val mint50: Color = Color(0xFFEAFBF5)
private val mint100: Color = Color(0xFFD5F6EB)
private val mint200: Color = Color(0xFFABEDD7)
private val mint300: Color = Color(0xFF81E4C3)
private val mint400: Color = Color(0xFF57DBAF)
private val mint500: Color = Color(0xFF2DD29B)
private val mint600: Color = Color(0xFF24A87C)
private val mint700: Color = Color(0xFF1B7E5D)
private val mint800: Color = Color(0xFF12543E)
private val mint900: Color = Color(0xFF092A1F)
private val mint950: Color = Color(0xFF041510)
private val mint1000: Color = Color(0xFF000000)

private val cyan0: Color = Color(0xFFFFFFFF)
private val cyan10: Color = Color(0xFFFBFEFE)
private val cyan25: Color = Color(0xFFF2FCFC)
private val cyan50: Color = Color(0xFFEAFBFB)
private val cyan100: Color = Color(0xFFD5F6F6)
private val cyan200: Color = Color(0xFFABEDED)
private val cyan300: Color = Color(0xFF81E4E4)
private val cyan400: Color = Color(0xFF57DBDB)
private val cyan500: Color = Color(0xFF2DD2D2)
private val cyan600: Color = Color(0xFF24A8A8)
private val cyan700: Color = Color(0xFF1B7E7E)
private val cyan800: Color = Color(0xFF125454)
private val cyan900: Color = Color(0xFF092A2A)
private val cyan950: Color = Color(0xFF041515)
private val cyan1000: Color = Color(0xFF000000)

private val blue0: Color = Color(0xFFFFFFFF)
private val blue10: Color = Color(0xFFFBFCFE)
private val blue25: Color = Color(0xFFF2F7FC)
private val blue50: Color = Color(0xFFEAF2FB)
private val blue100: Color = Color(0xFFD5E6F6)
private val blue200: Color = Color(0xFFABCCED)
private val blue300: Color = Color(0xFF81B3E4)
private val blue400: Color = Color(0xFF5799DB)
private val blue500: Color = Color(0xFF2D80D2)
private val blue600: Color = Color(0xFF2466A8)
private val blue700: Color = Color(0xFF1B4D7E)
private val blue800: Color = Color(0xFF123354)
private val blue900: Color = Color(0xFF091A2A)
private val blue950: Color = Color(0xFF040D15)
private val blue1000: Color = Color(0xFF000000)

private val indigo0: Color = Color(0xFFFFFFFF)
private val indigo10: Color = Color(0xFFFBFBFE)
private val indigo25: Color = Color(0xFFF2F2FC)
private val indigo50: Color = Color(0xFFEAEAFB)
private val indigo100: Color = Color(0xFFD5D5F6)
private val indigo200: Color = Color(0xFFABABED)
private val indigo300: Color = Color(0xFF8181E4)
private val indigo400: Color = Color(0xFF5757DB)
private val indigo500: Color = Color(0xFF2D2DD2)
private val indigo600: Color = Color(0xFF2424A8)
private val indigo700: Color = Color(0xFF1B1B7E)
private val indigo800: Color = Color(0xFF121254)
private val indigo900: Color = Color(0xFF09092A)
private val indigo950: Color = Color(0xFF040415)
private val indigo1000: Color = Color(0xFF000000)

private val violet0: Color = Color(0xFFFFFFFF)
private val violet10: Color = Color(0xFFFCFBFE)
private val violet25: Color = Color(0xFFF7F2FC)
private val violet50: Color = Color(0xFFF2EAFB)
private val violet100: Color = Color(0xFFE6D5F6)
private val violet200: Color = Color(0xFFCCABED)
private val violet300: Color = Color(0xFFB381E4)
private val violet400: Color = Color(0xFF9957DB)
private val violet500: Color = Color(0xFF802DD2)
private val violet600: Color = Color(0xFF6624A8)
private val violet700: Color = Color(0xFF4D1B7E)
private val violet800: Color = Color(0xFF331254)
private val violet900: Color = Color(0xFF1A092A)
private val violet950: Color = Color(0xFF0D0415)
private val violet1000: Color = Color(0xFF000000)

private val magenta0: Color = Color(0xFFFFFFFF)
private val magenta10: Color = Color(0xFFFEFBFE)
private val magenta25: Color = Color(0xFFFCF2FC)
private val magenta50: Color = Color(0xFFFBEAFB)
private val magenta100: Color = Color(0xFFF6D5F6)
private val magenta200: Color = Color(0xFFEDABED)
private val magenta300: Color = Color(0xFFE481E4)
private val magenta400: Color = Color(0xFFDB57DB)
private val magenta500: Color = Color(0xFFD22DD2)
private val magenta600: Color = Color(0xFFA824A8)
private val magenta700: Color = Color(0xFF7E1B7E)
private val magenta800: Color = Color(0xFF541254)
private val magenta900: Color = Color(0xFF2A092A)
private val magenta950: Color = Color(0xFF150415)
private val magenta1000: Color = Color(0xFF000000)

private val pink0: Color = Color(0xFFFFFFFF)
private val pink10: Color = Color(0xFFFEFBFC)
private val pink25: Color = Color(0xFFFCF2F7)
private val pink50: Color = Color(0xFFFBEAF2)
private val pink100: Color = Color(0xFFF6D5E6)
private val pink200: Color = Color(0xFFEDABCC)
private val pink300: Color = Color(0xFFE481B3)
private val pink400: Color = Color(0xFFDB5799)
private val pink500: Color = Color(0xFFD22D80)
private val pink600: Color = Color(0xFFA82466)
private val pink700: Color = Color(0xFF7E1B4D)
private val pink800: Color = Color(0xFF541233)
private val pink900: Color = Color(0xFF2A091A)
private val pink950: Color = Color(0xFF15040D)
private val pink1000: Color = Color(0xFF000000)

/**
 * Brown uses the same rule. Base red 0x9F (159) gives step 600 = 127.2, stored as 0x80, and step
 * 200 = 159 + 0.6 × 96 = 216.6, stored as 0xD9.
 */
private val brown0: Color = Color(0xFFFFFFFF)
private val brown10: Color = Color(0xFFFDFCFC)
private val brown25: Color = Color(0xFFF9F6F5)
private val brown50: Color = Color(0xFFF5F0EF)
private val brown100: Color = Color(0xFFECE1DF)
private val brown200: Color = Color(0xFFD9C4BF)
private val brown300: Color = Color(0xFFC6A69F)
private val brown400: Color = Color(0xFFB38880)
private val brown500: Color = Color(0xFF9F6A60)
private val brown600: Color = Color(0xFF80554D)
private val brown700: Color = Color(0xFF604039)
private val brown800: Color = Color(0xFF402B26)
private val brown900: Color = Color(0xFF201513)
private val brown950: Color = Color(0xFF100B0A)
private val brown1000: Color = Color(0xFF000000)

/**
 * Slate base 121, 132, 134 gives step 600 = 96.8, 105.6, 107.2, stored as 0x61696B.
 */
private val slate0: Color = Color(0xFFFFFFFF)
private val slate10: Color = Color(0xFFFCFDFD)
private val slate25: Color = Color(0xFFF7F8F8)
private val slate50: Color = Color(0xFFF2F3F3)
private val slate100: Color = Color(0xFFE4E6E7)
private val slate200: Color = Color(0xFFC9CECF)
private val slate300: Color = Color(0xFFAFB5B6)
private val slate400: Color = Color(0xFF949C9E)
private val slate500: Color = Color(0xFF798486)
private val slate600: Color = Color(0xFF61696B)
private val slate700: Color = Color(0xFF494F50)
private val slate800: Color = Color(0xFF303536)
private val slate900: Color = Color(0xFF181A1B)
private val slate950: Color = Color(0xFF0C0D0D)
private val slate1000: Color = Color(0xFF000000)
