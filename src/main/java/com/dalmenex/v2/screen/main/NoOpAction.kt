/*
 * Top-level lambda taking no arguments; invoking it has no effect.
 */
package com.dalmenex.v2.screen.main

val NoOpAction = {}
