package com.dalmenex.v2;

/**
 * The same data binding variable ids as {@link app.BR} (one numbering for the app): the code imports both names.
 */
public class BR extends app.BR {
}
