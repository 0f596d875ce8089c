/*
 * A Room insertion adapter that writes OtherAdsDto rows into other_ads_dto and replaces any row
 * that clashes on a unique key. The query fixes the column order, and bind fills the nine
 * placeholders in that same order. The id comes first, then each list field is turned into a
 * string by the DAO's converters: six go through listConverter and the last two through
 * adListConverter.
 */
package com.google.sdk_bmik;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.dto.OtherAdsDto;

public final class OtherAdsDtoInsertAdapter extends EntityInsertionAdapter {
    public final AdsDaoImpl dao;

    public OtherAdsDtoInsertAdapter(AdsDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than 0, while a non-zero id is written as
        // given; OR REPLACE overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `other_ads_dto` (`idAuto`,`otherFull`,`otherBanner`,`otherNative`,`otherNativeBanner`,`otherOpen`,`otherReward`,`otherAd`,`otherDfAd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        OtherAdsDto item = (OtherAdsDto) entity;
        // Indexes start at 1 and must follow the column list in createQuery.
        statement.bindLong(1, item.getIdAuto());
        String value = this.dao.listConverter.fromList(item.getOtherFull());
        // A null conversion is bound as SQL NULL instead of being passed to bindString; the same
        // pattern repeats for each list column.
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }

        value = this.dao.listConverter.fromList(item.getOtherBanner());
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }

        value = this.dao.listConverter.fromList(item.getOtherNative());
        if (value == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value);
        }

        value = this.dao.listConverter.fromList(item.getOtherNativeBanner());
        if (value == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value);
        }

        value = this.dao.listConverter.fromList(item.getOtherOpen());
        if (value == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value);
        }

        value = this.dao.listConverter.fromList(item.getOtherReward());
        if (value == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value);
        }

        // The last two columns use adListConverter instead of listConverter.
        value = this.dao.adListConverter.fromList(item.getOtherAd());
        if (value == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value);
        }

        value = this.dao.adListConverter.fromList(item.getOtherDfAd());
        if (value == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value);
        }

    }
}
