package app.util

class PermissionLauncher {

    companion object {

        fun launchPermissionRequest(resultLauncher: f.c_2<f.h_2>) {
            resultLauncher.a(f.i_2.b(g.f_2.d_2.a))
        }
    }
}
