@file:JvmName("ContactPresenterFactory")

package app.contact.di

import s3.i_2
import s3.m_2
import uc.e_2
import uc.z_2
import v3.a_2

fun createPresenter(moduleBuilder: e_2.a_2): i_2 {
    return a_2.b(a_2.c(moduleBuilder))
}

fun presenterProvider(): m_2.a_2 {
    return m_2.a_2({ createDefaultPresenter() })
}

/**
 * Builds a presenter from a new z_2 builder every time it is called.
 */
private fun createDefaultPresenter(): i_2 {
    return createPresenter(z_2())
}
