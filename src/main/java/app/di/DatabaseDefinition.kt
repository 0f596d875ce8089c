/*
 * Builds the Room database AppDatabase in the file translate.db, using the Android context held by
 * the Koin scope; the params argument is ignored.
 */
package app.di

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import translate.all.language.translator.cameratranslator.db.AppDatabase

internal object DatabaseDefinition : Function2<Scope, ParametersHolder, AppDatabase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppDatabase {
       return Room.databaseBuilder(
           context = scope.androidContext(),
           klass = AppDatabase::class.java,
           name = "translate.db"
       ).build()
    }
}
