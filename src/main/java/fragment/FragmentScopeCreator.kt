/*
 * Produces the Koin scope for a fragment. It reuses a scope already registered under the
 * fragment's scope id, or creates and registers a new one. A new scope gets the fragment's class
 * as its qualifier, the fragment as its source, a link to the root scope and a binding to the
 * fragment's lifecycle. When linkToParent is true, the scope is also linked to the hosting
 * activity's scope if one is registered. Otherwise only a debug message is logged.
 */
package fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.scope.registerScopeForLifecycle
import org.koin.core.error.ScopeAlreadyCreatedException
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

class FragmentScopeCreator(val fragment: Fragment, val linkToParent: Boolean) : () -> Scope {
    override fun invoke(): Scope {
        // fragment scope
        val f = fragment
        if (f !is AndroidScopeComponent) {
            throw IllegalStateException("Fragment should implement AndroidScopeComponent")
        }

        val scopeRegistry = f.getKoin().scopeRegistry as ScopeRegistry
        // A hit in the registry's scope map skips creation entirely, including the root link and
        // the lifecycle registration.
        val existingScope = scopeRegistry.c[f.getScopeId()] as Scope?

        val fragmentScope = existingScope ?: run {
            val koin = f.getKoin()
            val scopeId = f.getScopeId()
            val qualifier = TypeQualifier(f::class)
            val registry = koin.scopeRegistry as ScopeRegistry
            val registryKoin = registry.a

            val logger = registryKoin.logger as Logger
            val createdMessage = "|- (+) Scope - id:'$scopeId' q:$qualifier"
            // The message string is built every time, but it is shown only when the logger allows
            // DEBUG.
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, createdMessage)
            }

            val definitions = registry.b
            // An undeclared qualifier is not rejected: it is added to the registry's definitions
            // with a warning.
            if (!definitions.contains(qualifier)) {
                val warnLogger = registryKoin.logger as Logger
                val undefinedMessage = "| Scope '$qualifier' not defined. Creating it ..."
                if (warnLogger.isAt(Level.WARNING)) {
                    warnLogger.display(Level.WARNING, undefinedMessage)
                }
                definitions.add(qualifier)
            }

            val scopes = registry.c
            // The id is checked again here, and an entry already present at this point throws
            // ScopeAlreadyCreatedException.
            if (scopes.containsKey(scopeId)) {
                throw ScopeAlreadyCreatedException("Scope with id '$scopeId' is already created")
            }

            val newScope = Scope(qualifier, scopeId, false, registryKoin)
            newScope._source = f

            // every new scope is linked to the root scope
            val rootLinks = arrayOf(registry.rootScope)
            if (newScope.isRoot) {
                throw IllegalStateException("Can't add scope link to a root scope")
            }
            newScope.e.addAll(rootLinks)

            scopes.put(scopeId, newScope)
            newScope.g.add(fa.a_2(f))
            f.registerScopeForLifecycle(newScope)
            newScope
        }

        if (linkToParent) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            val activity = f.requireActivity()

            // link to parent scope
            val activityRegistry = activity.getKoin().scopeRegistry as ScopeRegistry
            val activityScope = activityRegistry.c[activity.getScopeId()] as Scope?
            if (activityScope != null) {
                val parentLinks = arrayOf(activityScope)
                if (fragmentScope.isRoot) {
                    throw IllegalStateException("Can't add scope link to a root scope")
                }
                fragmentScope.e.addAll(parentLinks)
            } else {
                // A missing activity scope is not treated as an error; the link is simply skipped.
                val logger = fragmentScope.logger as Logger
                val message = "Fragment '$f' can't be linked to parent activity scope"
                if (logger.isAt(Level.DEBUG)) {
                    logger.display(Level.DEBUG, message)
                }
            }
        }

        return fragmentScope
    }
}
