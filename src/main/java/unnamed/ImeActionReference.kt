package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/** Role 1, the one built: a reference to the bound field's onImeActionPerformed(action). */
class ImeActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val role: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (boundReceiver as Field).onImeActionPerformed(p1 as Int)
}
