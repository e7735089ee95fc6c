/*
 * Defines tonal colour ramps as top-level Long constants, each made by wrapping a 0xAARRGGBB
 * literal in a Compose Color and keeping the bits of its packed 64-bit value. Each family has
 * fifteen steps from 0 to 1000. Steps 100 to 400 blend the 500 base towards white by 20% per
 * hundred, and steps 600 to 900 scale it towards black by the same amount, so a ramp can be
 * checked or extended with that arithmetic. The values are computed once, when the file's
 * top-level properties are initialised. Most are private; only some steps of eight families are
 * public.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// Each tonal palette runs from white (0) through its base colour (500) to black (1000).

private val teal: Long = Color(0xFF2FAECB).value.toLong()
/**
 * The stored Long is the packed Compose value, not the ARGB literal. Color(Long) puts the 32-bit
 * ARGB in the upper half of the 64-bit value and leaves the low bits for the sRGB colour space id.
 * With an 0xFF alpha the top bit is therefore set, so every entry here is a negative Long and
 * numeric order says nothing about lightness. To get a Color back, use Color(x.toULong());
 * Color(x) would read the Long as ARGB instead.
 */
private val charcoal: Long = Color(0xFF1D1C1D).value.toLong()
/**
 * Holds the same bits as every family's step 0 entry, but it is a separate property, so changing
 * one of them leaves the others as they are.
 */
private val white: Long = Color(0xFFFFFFFF).value.toLong()

/**
 * Worked example for the light half: the base sky500 has red 0x13 = 19, and each hundred below 500
 * moves a further 20% of the way to 255. So sky400 red is 19 + 236 × 0.2 ≈ 66 = 0x42, sky300 is 19
 * + 236 × 0.4 ≈ 113 = 0x71, and sky100 is 19 + 236 × 0.8 ≈ 208 = 0xD0. The 10, 25 and 50 steps sit
 * closer to white than the 100 step.
 */
private val sky0: Long = Color(0xFFFFFFFF).value.toLong()
/**
 * Public, like sky100, sky700 and sky800, so these four are the only sky steps that code outside
 * this file can name. Making one of them private would break any caller that uses it.
 */
val sky10: Long = Color(0xFFFAFEFF).value.toLong()
private val sky25: Long = Color(0xFFF1FBFE).value.toLong()
private val sky50: Long = Color(0xFFE7F9FD).value.toLong()
val sky100: Long = Color(0xFFD0F3FB).value.toLong()
private val sky200: Long = Color(0xFFA1E7F7).value.toLong()
private val sky300: Long = Color(0xFF71DCF4).value.toLong()
private val sky400: Long = Color(0xFF42D0F0).value.toLong()
/**
 * Base of the ramp. The dark half scales each channel of this colour by a falling factor: sky600
 * is 80% (blue 236 × 0.8 ≈ 189 = 0xBD), sky700 60% (≈ 142 = 0x8E), sky800 40% (≈ 94 = 0x5E),
 * sky900 20% (≈ 47 = 0x2F) and sky950 about 10% (≈ 24 = 0x18).
 */
private val sky500: Long = Color(0xFF13C4EC).value.toLong()
private val sky600: Long = Color(0xFF0F9DBD).value.toLong()
val sky700: Long = Color(0xFF0B768E).value.toLong()
val sky800: Long = Color(0xFF084E5E).value.toLong()
private val sky900: Long = Color(0xFF04272F).value.toLong()
private val sky950: Long = Color(0xFF021418).value.toLong()
private val sky1000: Long = Color(0xFF000000).value.toLong()

/**
 * Muted ramp with its own base, skyGray500 = 0x5998A6, built by the same blend and scale rules;
 * for example, blue 0xA6 = 166 × 0.8 ≈ 133 = 0x85 at skyGray600. Unlike the chromatic families,
 * its public steps are 50, 100, 800 and 900, the same choice azureGray and amberGray make.
 */
private val skyGray0: Long = Color(0xFFFFFFFF).value.toLong()
private val skyGray10: Long = Color(0xFFFCFDFD).value.toLong()
private val skyGray25: Long = Color(0xFFF5F9FA).value.toLong()
val skyGray50: Long = Color(0xFFEEF5F6).value.toLong()
val skyGray100: Long = Color(0xFFDEEAED).value.toLong()
private val skyGray200: Long = Color(0xFFBDD6DB).value.toLong()
private val skyGray300: Long = Color(0xFF9CC1C9).value.toLong()
private val skyGray400: Long = Color(0xFF7AACB8).value.toLong()
private val skyGray500: Long = Color(0xFF5998A6).value.toLong()
private val skyGray600: Long = Color(0xFF477985).value.toLong()
private val skyGray700: Long = Color(0xFF365B63).value.toLong()
val skyGray800: Long = Color(0xFF243D42).value.toLong()
val skyGray900: Long = Color(0xFF121E21).value.toLong()
private val skyGray950: Long = Color(0xFF090F11).value.toLong()
private val skyGray1000: Long = Color(0xFF000000).value.toLong()

/**
 * Azure follows the sky layout step for step, with the same rules and the same public steps, 10,
 * 100, 700 and 800. Its red channel equals sky's red at every step, since both bases have red
 * 0x13. Only green and blue differ: for example, green 0x83 = 131 at azure500 gives 131 + 124 ×
 * 0.2 ≈ 156 = 0x9C at azure400.
 */
private val azure0: Long = Color(0xFFFFFFFF).value.toLong()
val azure10: Long = Color(0xFFFAFDFF).value.toLong()
private val azure25: Long = Color(0xFFF1F8FE).value.toLong()
private val azure50: Long = Color(0xFFE7F3FD).value.toLong()
val azure100: Long = Color(0xFFD0E6FB).value.toLong()
private val azure200: Long = Color(0xFFA1CDF7).value.toLong()
private val azure300: Long = Color(0xFF71B5F4).value.toLong()
private val azure400: Long = Color(0xFF429CF0).value.toLong()
private val azure500: Long = Color(0xFF1383EC).value.toLong()
private val azure600: Long = Color(0xFF0F69BD).value.toLong()
val azure700: Long = Color(0xFF0B4F8E).value.toLong()
val azure800: Long = Color(0xFF08345E).value.toLong()
private val azure900: Long = Color(0xFF041A2F).value.toLong()
private val azure950: Long = Color(0xFF020D18).value.toLong()
private val azure1000: Long = Color(0xFF000000).value.toLong()

/**
 * Base 0x5981A6 shares red 0x59 and blue 0xA6 with skyGray500. At every step these two ramps
 * differ only in green, as in azureGray600 0x476785 against skyGray600 0x477985.
 */
private val azureGray0: Long = Color(0xFFFFFFFF).value.toLong()
private val azureGray10: Long = Color(0xFFFCFCFD).value.toLong()
private val azureGray25: Long = Color(0xFFF5F7FA).value.toLong()
val azureGray50: Long = Color(0xFFEEF2F6).value.toLong()
val azureGray100: Long = Color(0xFFDEE6ED).value.toLong()
private val azureGray200: Long = Color(0xFFBDCDDB).value.toLong()
private val azureGray300: Long = Color(0xFF9CB3C9).value.toLong()
private val azureGray400: Long = Color(0xFF7A9AB8).value.toLong()
private val azureGray500: Long = Color(0xFF5981A6).value.toLong()
private val azureGray600: Long = Color(0xFF476785).value.toLong()
private val azureGray700: Long = Color(0xFF364D63).value.toLong()
val azureGray800: Long = Color(0xFF243442).value.toLong()
val azureGray900: Long = Color(0xFF121A21).value.toLong()
private val azureGray950: Long = Color(0xFF090D11).value.toLong()
private val azureGray1000: Long = Color(0xFF000000).value.toLong()

/**
 * Warm ramp on base 0xECA013 with the sky layout and public steps. For example, green 0xA0 = 160
 * gives 160 × 0.6 = 96 = 0x60 at amber700 and 160 + 95 × 0.2 = 179 = 0xB3 at amber400.
 */
private val amber0: Long = Color(0xFFFFFFFF).value.toLong()
val amber10: Long = Color(0xFFFFFDFA).value.toLong()
private val amber25: Long = Color(0xFFFEF9F1).value.toLong()
private val amber50: Long = Color(0xFFFDF6E7).value.toLong()
val amber100: Long = Color(0xFFFBECD0).value.toLong()
private val amber200: Long = Color(0xFFF7D9A1).value.toLong()
private val amber300: Long = Color(0xFFF4C671).value.toLong()
private val amber400: Long = Color(0xFFF0B342).value.toLong()
private val amber500: Long = Color(0xFFECA013).value.toLong()
private val amber600: Long = Color(0xFFBD800F).value.toLong()
val amber700: Long = Color(0xFF8E600B).value.toLong()
val amber800: Long = Color(0xFF5E4008).value.toLong()
private val amber900: Long = Color(0xFF2F2004).value.toLong()
private val amber950: Long = Color(0xFF181002).value.toLong()
private val amber1000: Long = Color(0xFF000000).value.toLong()

/**
 * Base 0xA68B59; red 166 scaled to 40% gives ≈ 66 = 0x42 at amberGray800, one of this ramp's four
 * public steps.
 */
private val amberGray0: Long = Color(0xFFFFFFFF).value.toLong()
private val amberGray10: Long = Color(0xFFFDFDFC).value.toLong()
private val amberGray25: Long = Color(0xFFFAF8F5).value.toLong()
val amberGray50: Long = Color(0xFFF6F3EE).value.toLong()
val amberGray100: Long = Color(0xFFEDE8DE).value.toLong()
private val amberGray200: Long = Color(0xFFDBD1BD).value.toLong()
private val amberGray300: Long = Color(0xFFC9B99C).value.toLong()
private val amberGray400: Long = Color(0xFFB8A27A).value.toLong()
private val amberGray500: Long = Color(0xFFA68B59).value.toLong()
private val amberGray600: Long = Color(0xFF856F47).value.toLong()
private val amberGray700: Long = Color(0xFF635336).value.toLong()
val amberGray800: Long = Color(0xFF423824).value.toLong()
val amberGray900: Long = Color(0xFF211C12).value.toLong()
private val amberGray950: Long = Color(0xFF110E09).value.toLong()
private val amberGray1000: Long = Color(0xFF000000).value.toLong()

/**
 * Green and blue are equal at every scarlet step, from 0xFFFAFA at 10 to 0x180202 at 950. For
 * example, 19 moved 60% of the way to white gives ≈ 161 = 0xA1 in both channels at scarlet200.
 */
private val scarlet0: Long = Color(0xFFFFFFFF).value.toLong()
val scarlet10: Long = Color(0xFFFFFAFA).value.toLong()
private val scarlet25: Long = Color(0xFFFEF1F1).value.toLong()
private val scarlet50: Long = Color(0xFFFDE7E7).value.toLong()
val scarlet100: Long = Color(0xFFFBD0D0).value.toLong()
private val scarlet200: Long = Color(0xFFF7A1A1).value.toLong()
private val scarlet300: Long = Color(0xFFF47171).value.toLong()
private val scarlet400: Long = Color(0xFFF04242).value.toLong()
private val scarlet500: Long = Color(0xFFEC1313).value.toLong()
private val scarlet600: Long = Color(0xFFBD0F0F).value.toLong()
val scarlet700: Long = Color(0xFF8E0B0B).value.toLong()
val scarlet800: Long = Color(0xFF5E0808).value.toLong()
private val scarlet900: Long = Color(0xFF2F0404).value.toLong()
private val scarlet950: Long = Color(0xFF180202).value.toLong()
private val scarlet1000: Long = Color(0xFF000000).value.toLong()

/**
 * Neutral ramp with equal channels, so one number traces it: 255 at gray0, 0x80 = 128 at gray500
 * and 0 at gray1000. The steps fall by about 25.5 per hundred, giving 0xE6 = 230 at 100, 0xCC =
 * 204 at 200, 0x99 = 153 at 400 and 0x66 = 102 at 600. Its six public steps are more than any
 * other family has.
 */
private val gray0: Long = Color(0xFFFFFFFF).value.toLong()
val gray10: Long = Color(0xFFFCFCFC).value.toLong()
private val gray25: Long = Color(0xFFF7F7F7).value.toLong()
private val gray50: Long = Color(0xFFF2F2F2).value.toLong()
val gray100: Long = Color(0xFFE6E6E6).value.toLong()
val gray200: Long = Color(0xFFCCCCCC).value.toLong()
private val gray300: Long = Color(0xFFB3B3B3).value.toLong()
val gray400: Long = Color(0xFF999999).value.toLong()
private val gray500: Long = Color(0xFF808080).value.toLong()
val gray600: Long = Color(0xFF666666).value.toLong()
private val gray700: Long = Color(0xFF4D4D4D).value.toLong()
val gray800: Long = Color(0xFF333333).value.toLong()
private val gray900: Long = Color(0xFF1A1A1A).value.toLong()
private val gray950: Long = Color(0xFF0D0D0D).value.toLong()
private val gray1000: Long = Color(0xFF000000).value.toLong()

/**
 * From here to the end, every entry is private, so only code in this file can read these ramps.
 * The twelve families from red through pink build their bases from the same two channel levels,
 * 0xD2 = 210 and 0x2D = 45. red600 keeps the dark rule: 210 × 0.8 = 168 = 0xA8 and 45 × 0.8 = 36 =
 * 0x24.
 */
private val red0: Long = Color(0xFFFFFFFF).value.toLong()
private val red10: Long = Color(0xFFFEFBFB).value.toLong()
private val red25: Long = Color(0xFFFCF2F2).value.toLong()
private val red50: Long = Color(0xFFFBEAEA).value.toLong()
private val red100: Long = Color(0xFFF6D5D5).value.toLong()
private val red200: Long = Color(0xFFEDABAB).value.toLong()
private val red300: Long = Color(0xFFE48181).value.toLong()
private val red400: Long = Color(0xFFDB5757).value.toLong()
private val red500: Long = Color(0xFFD22D2D).value.toLong()
private val red600: Long = Color(0xFFA82424).value.toLong()
private val red700: Long = Color(0xFF7E1B1B).value.toLong()
private val red800: Long = Color(0xFF541212).value.toLong()
private val red900: Long = Color(0xFF2A0909).value.toLong()
private val red950: Long = Color(0xFF150404).value.toLong()
private val red1000: Long = Color(0xFF000000).value.toLong()

/**
 * The middle channel 0x80 = 128 follows the same rule, for example 128 × 0.8 ≈ 102 = 0x66 at
 * orange600.
 */
private val orange0: Long = Color(0xFFFFFFFF).value.toLong()
private val orange10: Long = Color(0xFFFEFCFB).value.toLong()
private val orange25: Long = Color(0xFFFCF7F2).value.toLong()
private val orange50: Long = Color(0xFFFBF2EA).value.toLong()
private val orange100: Long = Color(0xFFF6E6D5).value.toLong()
private val orange200: Long = Color(0xFFEDCCAB).value.toLong()
private val orange300: Long = Color(0xFFE4B381).value.toLong()
private val orange400: Long = Color(0xFFDB9957).value.toLong()
private val orange500: Long = Color(0xFFD2802D).value.toLong()
private val orange600: Long = Color(0xFFA86624).value.toLong()
private val orange700: Long = Color(0xFF7E4D1B).value.toLong()
private val orange800: Long = Color(0xFF543312).value.toLong()
private val orange900: Long = Color(0xFF2A1A09).value.toLong()
private val orange950: Long = Color(0xFF150D04).value.toLong()
private val orange1000: Long = Color(0xFF000000).value.toLong()

/**
 * Lime is yellow with the red and green channels swapped at every step, such as 0xD2B72D against
 * 0xB7D22D at 500. At step 10 those two channels are equal, so yellow10 and lime10 hold the same
 * value but stay separate properties.
 */
private val yellow0: Long = Color(0xFFFFFFFF).value.toLong()
private val yellow10: Long = Color(0xFFFEFEFB).value.toLong()
private val yellow25: Long = Color(0xFFFCFBF2).value.toLong()
private val yellow50: Long = Color(0xFFFBF8EA).value.toLong()
private val yellow100: Long = Color(0xFFF6F1D5).value.toLong()
private val yellow200: Long = Color(0xFFEDE2AB).value.toLong()
private val yellow300: Long = Color(0xFFE4D481).value.toLong()
private val yellow400: Long = Color(0xFFDBC557).value.toLong()
private val yellow500: Long = Color(0xFFD2B72D).value.toLong()
private val yellow600: Long = Color(0xFFA89224).value.toLong()
private val yellow700: Long = Color(0xFF7E6E1B).value.toLong()
private val yellow800: Long = Color(0xFF544912).value.toLong()
private val yellow900: Long = Color(0xFF2A2509).value.toLong()
private val yellow950: Long = Color(0xFF151204).value.toLong()
private val yellow1000: Long = Color(0xFF000000).value.toLong()

private val lime0: Long = Color(0xFFFFFFFF).value.toLong()
private val lime10: Long = Color(0xFFFEFEFB).value.toLong()
private val lime25: Long = Color(0xFFFBFCF2).value.toLong()
private val lime50: Long = Color(0xFFF8FBEA).value.toLong()
private val lime100: Long = Color(0xFFF1F6D5).value.toLong()
private val lime200: Long = Color(0xFFE2EDAB).value.toLong()
private val lime300: Long = Color(0xFFD4E481).value.toLong()
private val lime400: Long = Color(0xFFC5DB57).value.toLong()
private val lime500: Long = Color(0xFFB7D22D).value.toLong()
private val lime600: Long = Color(0xFF92A824).value.toLong()
private val lime700: Long = Color(0xFF6E7E1B).value.toLong()
private val lime800: Long = Color(0xFF495412).value.toLong()
private val lime900: Long = Color(0xFF252A09).value.toLong()
private val lime950: Long = Color(0xFF121504).value.toLong()
private val lime1000: Long = Color(0xFF000000).value.toLong()

private val green0: Long = Color(0xFFFFFFFF).value.toLong()
private val green10: Long = Color(0xFFFBFEFB).value.toLong()
private val green25: Long = Color(0xFFF2FCF2).value.toLong()
private val green50: Long = Color(0xFFEAFBEA).value.toLong()
private val green100: Long = Color(0xFFD5F6D5).value.toLong()
private val green200: Long = Color(0xFFABEDAB).value.toLong()
private val green300: Long = Color(0xFF81E481).value.toLong()
private val green400: Long = Color(0xFF57DB57).value.toLong()
private val green500: Long = Color(0xFF2DD22D).value.toLong()
private val green600: Long = Color(0xFF24A824).value.toLong()
private val green700: Long = Color(0xFF1B7E1B).value.toLong()
private val green800: Long = Color(0xFF125412).value.toLong()
private val green900: Long = Color(0xFF092A09).value.toLong()
private val green950: Long = Color(0xFF041504).value.toLong()
private val green1000: Long = Color(0xFF000000).value.toLong()

private val mint0: Long = Color(0xFFFFFFFF).value.toLong()
private val mint10: Long = Color(0xFFFBFEFD).value.toLong()
private val mint25: Long = Color(0xFFF2FCF9).value.toLong()
private val mint50: Long = Color(0xFFEAFBF5).value.toLong()
private val mint100: Long = Color(0xFFD5F6EB).value.toLong()
private val mint200: Long = Color(0xFFABEDD7).value.toLong()
private val mint300: Long = Color(0xFF81E4C3).value.toLong()
private val mint400: Long = Color(0xFF57DBAF).value.toLong()
private val mint500: Long = Color(0xFF2DD29B).value.toLong()
private val mint600: Long = Color(0xFF24A87C).value.toLong()
private val mint700: Long = Color(0xFF1B7E5D).value.toLong()
private val mint800: Long = Color(0xFF12543E).value.toLong()
private val mint900: Long = Color(0xFF092A1F).value.toLong()
private val mint950: Long = Color(0xFF041510).value.toLong()
private val mint1000: Long = Color(0xFF000000).value.toLong()

/**
 * Green and blue are equal at every cyan step.
 */
private val cyan0: Long = Color(0xFFFFFFFF).value.toLong()
private val cyan10: Long = Color(0xFFFBFEFE).value.toLong()
private val cyan25: Long = Color(0xFFF2FCFC).value.toLong()
private val cyan50: Long = Color(0xFFEAFBFB).value.toLong()
private val cyan100: Long = Color(0xFFD5F6F6).value.toLong()
private val cyan200: Long = Color(0xFFABEDED).value.toLong()
private val cyan300: Long = Color(0xFF81E4E4).value.toLong()
private val cyan400: Long = Color(0xFF57DBDB).value.toLong()
private val cyan500: Long = Color(0xFF2DD2D2).value.toLong()
private val cyan600: Long = Color(0xFF24A8A8).value.toLong()
private val cyan700: Long = Color(0xFF1B7E7E).value.toLong()
private val cyan800: Long = Color(0xFF125454).value.toLong()
private val cyan900: Long = Color(0xFF092A2A).value.toLong()
private val cyan950: Long = Color(0xFF041515).value.toLong()
private val cyan1000: Long = Color(0xFF000000).value.toLong()

/**
 * Blue mirrors orange with red and blue swapped, such as 0x2D80D2 against 0xD2802D at 500.
 */
private val blue0: Long = Color(0xFFFFFFFF).value.toLong()
private val blue10: Long = Color(0xFFFBFCFE).value.toLong()
private val blue25: Long = Color(0xFFF2F7FC).value.toLong()
private val blue50: Long = Color(0xFFEAF2FB).value.toLong()
private val blue100: Long = Color(0xFFD5E6F6).value.toLong()
private val blue200: Long = Color(0xFFABCCED).value.toLong()
private val blue300: Long = Color(0xFF81B3E4).value.toLong()
private val blue400: Long = Color(0xFF5799DB).value.toLong()
private val blue500: Long = Color(0xFF2D80D2).value.toLong()
private val blue600: Long = Color(0xFF2466A8).value.toLong()
private val blue700: Long = Color(0xFF1B4D7E).value.toLong()
private val blue800: Long = Color(0xFF123354).value.toLong()
private val blue900: Long = Color(0xFF091A2A).value.toLong()
private val blue950: Long = Color(0xFF040D15).value.toLong()
private val blue1000: Long = Color(0xFF000000).value.toLong()

private val indigo0: Long = Color(0xFFFFFFFF).value.toLong()
private val indigo10: Long = Color(0xFFFBFBFE).value.toLong()
private val indigo25: Long = Color(0xFFF2F2FC).value.toLong()
private val indigo50: Long = Color(0xFFEAEAFB).value.toLong()
private val indigo100: Long = Color(0xFFD5D5F6).value.toLong()
private val indigo200: Long = Color(0xFFABABED).value.toLong()
private val indigo300: Long = Color(0xFF8181E4).value.toLong()
private val indigo400: Long = Color(0xFF5757DB).value.toLong()
private val indigo500: Long = Color(0xFF2D2DD2).value.toLong()
private val indigo600: Long = Color(0xFF2424A8).value.toLong()
private val indigo700: Long = Color(0xFF1B1B7E).value.toLong()
private val indigo800: Long = Color(0xFF121254).value.toLong()
private val indigo900: Long = Color(0xFF09092A).value.toLong()
private val indigo950: Long = Color(0xFF040415).value.toLong()
private val indigo1000: Long = Color(0xFF000000).value.toLong()

private val violet0: Long = Color(0xFFFFFFFF).value.toLong()
private val violet10: Long = Color(0xFFFCFBFE).value.toLong()
private val violet25: Long = Color(0xFFF7F2FC).value.toLong()
private val violet50: Long = Color(0xFFF2EAFB).value.toLong()
private val violet100: Long = Color(0xFFE6D5F6).value.toLong()
private val violet200: Long = Color(0xFFCCABED).value.toLong()
private val violet300: Long = Color(0xFFB381E4).value.toLong()
private val violet400: Long = Color(0xFF9957DB).value.toLong()
private val violet500: Long = Color(0xFF802DD2).value.toLong()
private val violet600: Long = Color(0xFF6624A8).value.toLong()
private val violet700: Long = Color(0xFF4D1B7E).value.toLong()
private val violet800: Long = Color(0xFF331254).value.toLong()
private val violet900: Long = Color(0xFF1A092A).value.toLong()
private val violet950: Long = Color(0xFF0D0415).value.toLong()
private val violet1000: Long = Color(0xFF000000).value.toLong()

private val magenta0: Long = Color(0xFFFFFFFF).value.toLong()
private val magenta10: Long = Color(0xFFFEFBFE).value.toLong()
private val magenta25: Long = Color(0xFFFCF2FC).value.toLong()
private val magenta50: Long = Color(0xFFFBEAFB).value.toLong()
private val magenta100: Long = Color(0xFFF6D5F6).value.toLong()
private val magenta200: Long = Color(0xFFEDABED).value.toLong()
private val magenta300: Long = Color(0xFFE481E4).value.toLong()
private val magenta400: Long = Color(0xFFDB57DB).value.toLong()
private val magenta500: Long = Color(0xFFD22DD2).value.toLong()
private val magenta600: Long = Color(0xFFA824A8).value.toLong()
private val magenta700: Long = Color(0xFF7E1B7E).value.toLong()
private val magenta800: Long = Color(0xFF541254).value.toLong()
private val magenta900: Long = Color(0xFF2A092A).value.toLong()
private val magenta950: Long = Color(0xFF150415).value.toLong()
private val magenta1000: Long = Color(0xFF000000).value.toLong()

private val pink0: Long = Color(0xFFFFFFFF).value.toLong()
private val pink10: Long = Color(0xFFFEFBFC).value.toLong()
private val pink25: Long = Color(0xFFFCF2F7).value.toLong()
private val pink50: Long = Color(0xFFFBEAF2).value.toLong()
private val pink100: Long = Color(0xFFF6D5E6).value.toLong()
private val pink200: Long = Color(0xFFEDABCC).value.toLong()
private val pink300: Long = Color(0xFFE481B3).value.toLong()
private val pink400: Long = Color(0xFFDB5799).value.toLong()
private val pink500: Long = Color(0xFFD22D80).value.toLong()
private val pink600: Long = Color(0xFFA82466).value.toLong()
private val pink700: Long = Color(0xFF7E1B4D).value.toLong()
private val pink800: Long = Color(0xFF541233).value.toLong()
private val pink900: Long = Color(0xFF2A091A).value.toLong()
private val pink950: Long = Color(0xFF15040D).value.toLong()
private val pink1000: Long = Color(0xFF000000).value.toLong()

/**
 * The base 0x9F6A60 lies outside the 0xD2/0x2D pattern, and its steps follow the rules only to
 * within rounding. For example, 159 × 0.8 = 127.2, yet brown600 red is 0x80 = 128.
 */
private val brown0: Long = Color(0xFFFFFFFF).value.toLong()
private val brown10: Long = Color(0xFFFDFCFC).value.toLong()
private val brown25: Long = Color(0xFFF9F6F5).value.toLong()
private val brown50: Long = Color(0xFFF5F0EF).value.toLong()
private val brown100: Long = Color(0xFFECE1DF).value.toLong()
private val brown200: Long = Color(0xFFD9C4BF).value.toLong()
private val brown300: Long = Color(0xFFC6A69F).value.toLong()
private val brown400: Long = Color(0xFFB38880).value.toLong()
private val brown500: Long = Color(0xFF9F6A60).value.toLong()
private val brown600: Long = Color(0xFF80554D).value.toLong()
private val brown700: Long = Color(0xFF604039).value.toLong()
private val brown800: Long = Color(0xFF402B26).value.toLong()
private val brown900: Long = Color(0xFF201513).value.toLong()
private val brown950: Long = Color(0xFF100B0A).value.toLong()
private val brown1000: Long = Color(0xFF000000).value.toLong()

/**
 * Low-saturation ramp on base 0x798486; slate600 red is 121 × 0.8 ≈ 97 = 0x61.
 */
private val slate0: Long = Color(0xFFFFFFFF).value.toLong()
private val slate10: Long = Color(0xFFFCFDFD).value.toLong()
private val slate25: Long = Color(0xFFF7F8F8).value.toLong()
private val slate50: Long = Color(0xFFF2F3F3).value.toLong()
private val slate100: Long = Color(0xFFE4E6E7).value.toLong()
private val slate200: Long = Color(0xFFC9CECF).value.toLong()
private val slate300: Long = Color(0xFFAFB5B6).value.toLong()
private val slate400: Long = Color(0xFF949C9E).value.toLong()
private val slate500: Long = Color(0xFF798486).value.toLong()
private val slate600: Long = Color(0xFF61696B).value.toLong()
private val slate700: Long = Color(0xFF494F50).value.toLong()
private val slate800: Long = Color(0xFF303536).value.toLong()
private val slate900: Long = Color(0xFF181A1B).value.toLong()
private val slate950: Long = Color(0xFF0C0D0D).value.toLong()
/**
 * Like every ramp, this one ends on 0xFF000000 at step 1000, after starting on white at step 0.
 */
private val slate1000: Long = Color(0xFF000000).value.toLong()
