/*
 * Wraps a nullable version string in a data class with value equality.
 */
package com.dalmenex.v2.data.model

data class ServerVersion(val version: String?)
