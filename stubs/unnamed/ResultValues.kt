// Adapter: the value a boxed kotlin.Result holds, which R8 read as a field (Java
// cannot reach it): the success value, or null for a failure. It takes the box, as the caller
// hands it over: a Result<*> parameter would be the unboxed value (Result is an inline class).
package unnamed

object ResultValues {
    @JvmStatic
    fun value(result: Any): Any? = (result as Result<*>).getOrNull()
}
