/*
 * Room entity with no fields. toString returns fixed text, hashCode is always 0, and equals
 * returns true for any two TaskCategories instances, so all instances compare equal.
 */
package translate.all.language.translator.cameratranslator.db.entities;

import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class TaskCategories {
    @Override
    public String toString() {
        return "TaskCategories(id=0, cat_name=null)";
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaskCategories)) {
            return false;
        } else {
            return Intrinsics.areEqual((Object) null, (Object) null);
        }
    }
}
