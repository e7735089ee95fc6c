package app.telnozo

/**
 * Declares no members of its own; everything comes from TelnoZoContract.
 */
class TelnoZoStub : TelnoZoContract
