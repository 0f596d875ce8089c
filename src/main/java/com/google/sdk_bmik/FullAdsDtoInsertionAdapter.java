/*
 * Room insertion adapter that writes FullAdsDto rows into the full_ads_dto table. createQuery
 * supplies an INSERT OR REPLACE statement, so a row whose key already exists is replaced rather
 * than rejected. bind fills the eight placeholders from one DTO and binds SQL NULL for each null
 * string. The fullAdsDetails list is first turned into a single string by the DAO's converter.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.FullAdsDto;

public final class FullAdsDtoInsertionAdapter extends EntityInsertionAdapter {
    public final AdsDaoImpl database;

    public FullAdsDtoInsertionAdapter(AdsDaoImpl AdsDaoImplVar, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = AdsDaoImplVar;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `full_ads_dto` (`idAuto`,`startId`,`startAdsName`,`inAppId`,`inAppAdsName`,`fullAdsDetails`,`customAppId`,`customAppAdsName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        FullAdsDto fullAdsDto = (FullAdsDto) obj;
        // Placeholder indexes 1 to 8 must follow the column order in the query above; reordering
        // one without the other shifts values into the wrong columns.
        supportSQLiteStatement.bindLong(1, fullAdsDto.getIdAuto());
        if (fullAdsDto.getStartId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, fullAdsDto.getStartId());
        }
        if (fullAdsDto.getStartAdsName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, fullAdsDto.getStartAdsName());
        }
        if (fullAdsDto.getInAppId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, fullAdsDto.getInAppId());
        }
        if (fullAdsDto.getInAppAdsName() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fullAdsDto.getInAppAdsName());
        }
        // The converter's output may be null, in which case column 6 is bound to NULL like the
        // other optional fields.
        String fromList = this.database.converter.fromList(fullAdsDto.getFullAdsDetails());
        if (fromList == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, fromList);
        }
        if (fullAdsDto.getCustomAppId() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, fullAdsDto.getCustomAppId());
        }
        if (fullAdsDto.getCustomAppAdsName() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, fullAdsDto.getCustomAppAdsName());
        }
    }
}
