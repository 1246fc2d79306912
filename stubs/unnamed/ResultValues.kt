// Adapter (stubs/, kind a): the value a boxed kotlin.Result holds, which R8 read as a field (Java
// cannot reach it): the success value, or null for a failure.
package unnamed

object ResultValues {
    @JvmStatic
    fun value(result: Result<*>): Any? = result.getOrNull()
}
