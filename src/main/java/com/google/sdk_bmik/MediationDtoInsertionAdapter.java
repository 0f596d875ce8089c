/*
 * Room insertion adapter that writes SdkMediationDto rows into mediation_dto and replaces any
 * conflicting row. bind fills the five placeholders in the column order of createQuery: the auto
 * id first, then banner, inter, open and reward, each turned into a string by the owner DAO's
 * converter.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.SdkMediationDto;

public final class MediationDtoInsertionAdapter extends EntityInsertionAdapter {
    public final AdsDaoImpl owner;

    public MediationDtoInsertionAdapter(AdsDaoImpl adsDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = adsDaoImpl;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        SdkMediationDto sdkMediationDto = (SdkMediationDto) entity;
        // The query's nullif(?, 0) stores an id of 0 as NULL. A nonzero id combined with INSERT OR
        // REPLACE replaces the row it conflicts with.
        supportSQLiteStatement.bindLong(1, sdkMediationDto.getIdAuto());
        String fromDto = this.owner.converter.fromDto(sdkMediationDto.getBanner());
        // A null converter result is bound as SQL NULL, because bindString cannot take null.
        if (fromDto == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fromDto);
        }
        String fromDto2 = this.owner.converter.fromDto(sdkMediationDto.getInter());
        if (fromDto2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, fromDto2);
        }
        String fromDto3 = this.owner.converter.fromDto(sdkMediationDto.getOpen());
        if (fromDto3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, fromDto3);
        }
        String fromDto4 = this.owner.converter.fromDto(sdkMediationDto.getReward());
        if (fromDto4 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fromDto4);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `mediation_dto` (`idAuto`,`banner`,`inter`,`open`,`reward`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
