@file:OptIn(InternalCoroutinesApi::class)

package coroutines.select

import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * The function types of kotlinx.coroutines' select clauses, under the names this copy uses, and the
 * clause with no result value (kotlinx's own SelectClause0 is sealed).
 */
typealias RegFunc = kotlinx.coroutines.selects.RegistrationFunction

typealias ProcessResultFunc = kotlinx.coroutines.selects.ProcessResultFunction

// kotlinx keeps its own OnCancellationConstructor internal; this is the same function type.
typealias OnCancellationConstructor =
    (kotlinx.coroutines.selects.SelectInstance<*>, Any?, Any?) -> (Throwable, Any?, CoroutineContext) -> Unit

interface SelectClause0 : SelectClauseProvider

/**
 * A clause without a result value hands the select no value of its own.
 */
internal val defaultProcessResult: ProcessResultFunc = { _, _, _ -> null }
