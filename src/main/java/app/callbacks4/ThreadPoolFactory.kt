/*
 * Each call builds a new d_2 from the same fixed constructor arguments.
 */
package app.callbacks4

object ThreadPoolFactory : () -> com.ironsource.environment.thread.d_2 {
    override fun invoke(): com.ironsource.environment.thread.d_2 =
        com.ironsource.environment.thread.d_2(0, null, null, 7)
}
