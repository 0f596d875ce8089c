package app.di

import androidx.room.Room
import billing.z_2
import translate.all.language.translator.cameratranslator.db.AppDatabase

internal object DatabaseDefinition : Function2<sa.b_2, pa.a_2, AppDatabase> {
    override fun invoke(scope: sa.b_2, params: pa.a_2): AppDatabase {
       // Changing the file name makes Room open a new, empty database file.
       return Room.databaseBuilder(
           context = z_2.d(scope),
           klass = AppDatabase::class.java,
           name = "translate.db"
       ).build()
    }
}
