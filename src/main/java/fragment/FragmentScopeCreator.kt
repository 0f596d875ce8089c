package fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.scope.registerScopeForLifecycle
import org.koin.core.error.ScopeAlreadyCreatedException

class FragmentScopeCreator(val fragment: Fragment, val linkToParent: Boolean) : () -> sa.b_2 {
    override fun invoke(): sa.b_2 {
        // fragment scope
        val f = fragment
        // Scope lookup and lifecycle binding need the fragment as a scope component, so any other
        // fragment fails fast here.
        if (f !is ea.a_2) {
            throw IllegalStateException("Fragment should implement AndroidScopeComponent")
        }

        val scopeRegistry = i9.m_2.l(f).a as ra.a_2
        // Reuses a scope already registered under this fragment's id, so a repeated call returns
        // that scope instead of reaching the duplicate-id exception below.
        val existingScope = scopeRegistry.c[u8.a0_2.v0(f)] as sa.b_2?

        val fragmentScope = existingScope ?: run {
            val koin = i9.m_2.l(f)
            val scopeId = u8.a0_2.v0(f)
            val qualifier = qa.c_2(f::class)
            val registry = koin.a as ra.a_2
            val registryKoin = registry.a

            val logger = registryKoin.e as ua.a_2
            val createdMessage = "|- (+) Scope - id:'$scopeId' q:$qualifier"
            if (logger.J(1)) {
                ua.a_2.z(1, createdMessage)
            }

            val definitions = registry.b
            // An undeclared qualifier is not rejected: it is logged as a warning and added to the
            // definitions.
            if (!definitions.contains(qualifier)) {
                val warnLogger = registryKoin.e as ua.a_2
                val undefinedMessage = "| Scope '$qualifier' not defined. Creating it ..."
                if (warnLogger.J(3)) {
                    ua.a_2.z(3, undefinedMessage)
                }
                definitions.add(qualifier)
            }

            val scopes = registry.c
            if (scopes.containsKey(scopeId)) {
                throw ScopeAlreadyCreatedException("Scope with id '$scopeId' is already created")
            }

            val newScope = sa.b_2(qualifier, scopeId, false, registryKoin)
            newScope.f = f

            // every new scope is linked to the root scope
            val rootLinks = arrayOf(registry.d)
            if (newScope.c) {
                throw IllegalStateException("Can't add scope link to a root scope")
            }
            newScope.e.addAll(rootLinks)

            scopes.put(scopeId, newScope)
            newScope.g.add(fa.a_2(f))
            f.registerScopeForLifecycle(newScope)
            newScope
        }

        // Runs on every call, including when an existing scope was reused above.
        if (linkToParent) {
            val activity = f.requireActivity()

            // link to parent scope
            val activityRegistry = i9.m_2.l(activity).a as ra.a_2
            val activityScope = activityRegistry.c[u8.a0_2.v0(activity)] as sa.b_2?
            if (activityScope != null) {
                val parentLinks = arrayOf(activityScope)
                if (fragmentScope.c) {
                    throw IllegalStateException("Can't add scope link to a root scope")
                }
                fragmentScope.e.addAll(parentLinks)
            } else {
                val logger = fragmentScope.d.e as ua.a_2
                val message = "Fragment '$f' can't be linked to parent activity scope"
                if (logger.J(1)) {
                    ua.a_2.z(1, message)
                }
            }
        }

        return fragmentScope
    }
}
