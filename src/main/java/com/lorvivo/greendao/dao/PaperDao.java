/*
 * Maps Paper entities to rows of the PAPER SQLite table for greenDAO's AbstractDao, keyed by an
 * auto-incremented Long _id, with a separate integer ID column kept distinct by a unique index.
 * bindValues writes eighteen fields into statement parameters 1 to 18, and readEntity reads them
 * back from cursor columns offset+0 to offset+17. Both follow the CREATE statement's column order,
 * which Properties mirrors with ordinals 0 to 17. Two fields are not plain SQL types: the question
 * id list and a nested Paper value pass through the two converter instances, which turn them into
 * TEXT on write and back on read. After an insert, updateKeyAfterInsert writes the assigned row id
 * back into the entity.
 */
package com.lorvivo.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvivo.greendao.entity.Paper;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAPER".
 */
public class PaperDao extends AbstractDao<Paper, Long> {

    /**
     * The SQL strings below spell out the table name instead of reading this constant, so a rename
     * must change both.
     */
    public static final String TABLENAME = "PAPER";

    public PaperDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to AbstractDao together with the config.
     */
    public PaperDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Converter for the QUESTION_IDS property. */
    private final Paper.QuestionIdsConverter questionIdsConverter = new Paper.QuestionIdsConverter();

    /** Converter for the PAPER property. */
    private final Paper.PaperTypeConverter paperConverter = new Paper.PaperTypeConverter();

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also goes into the CREATE UNIQUE INDEX statement, so with ifNotExists
        // true both the table and the index statements tolerate existing objects.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns 0 to 17 fix the cursor offset (the position) and the bind index (the position
        // plus one) used below. ID and SUB_COURSE_ID are NOT NULL, and every other non-key column
        // is nullable. The unique descending index on ID, created right after, makes SQLite reject
        // a second row with an ID already present even when _id differs: inserting two papers with
        // id 42 fails on the second.
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"SUB_COURSE_ID\" INTEGER NOT NULL ," + // 2: subCourseId
                "\"PAPER_NAME\" TEXT," + // 3: paperName
                "\"PAPER_TYPE_ID\" INTEGER," + // 4: paperTypeId
                "\"YEAR\" TEXT," + // 5: year
                "\"PASSING_SCORE\" INTEGER," + // 6: passingScore
                "\"ALL_SCORE\" INTEGER," + // 7: allScore
                "\"ANSWER_TIME\" INTEGER," + // 8: answerTime
                "\"DID_USER_COUNT\" INTEGER," + // 9: didUserCount
                "\"COMMENTED_COUNT\" INTEGER," + // 10: commentedCount
                "\"PROVIDER\" TEXT," + // 11: provider
                "\"INTRODUCTION\" TEXT," + // 12: introduction
                "\"STATE\" INTEGER," + // 13: state
                "\"TAG\" INTEGER," + // 14: tag
                "\"MATERIA_PROPER\" TEXT," + // 15: materiaProper
                "\"QUESTION_IDS\" TEXT," + // 16: questionIds
                "\"PAPER\" TEXT);"); // 17: paper
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PAPER_ID_DESC ON \"PAPER\"" +
                " (\"ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the unique index together with the table, so no separate index drop is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 18 from the entity: parameter n holds the column at position n - 1, so
     * materiaProper at position 15 goes to parameter 16.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Paper entity) {
        // The statement is reused, and each null field below is skipped. Without this clear, that
        // parameter would keep the last entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null _id stays unbound, so SQLite assigns the next AUTOINCREMENT key on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // id and subCourseId are bound with no null check, matching their NOT NULL columns.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getSubCourseId());
 
        String paperName = entity.getPaperName();
        if (paperName != null) {
            stmt.bindString(4, paperName);
        }
 
        Integer paperTypeId = entity.getPaperTypeId();
        if (paperTypeId != null) {
            stmt.bindLong(5, paperTypeId);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }
 
        Integer passingScore = entity.getPassingScore();
        if (passingScore != null) {
            stmt.bindLong(7, passingScore);
        }
 
        Integer allScore = entity.getAllScore();
        if (allScore != null) {
            stmt.bindLong(8, allScore);
        }
 
        Integer answerTime = entity.getAnswerTime();
        if (answerTime != null) {
            stmt.bindLong(9, answerTime);
        }
 
        Integer didUserCount = entity.getDidUserCount();
        if (didUserCount != null) {
            stmt.bindLong(10, didUserCount);
        }
 
        Integer commentedCount = entity.getCommentedCount();
        if (commentedCount != null) {
            stmt.bindLong(11, commentedCount);
        }
 
        String provider = entity.getProvider();
        if (provider != null) {
            stmt.bindString(12, provider);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(13, introduction);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(14, state);
        }
 
        Integer tag = entity.getTag();
        if (tag != null) {
            stmt.bindLong(15, tag);
        }
 
        String materiaProper = entity.getMateriaProper();
        if (materiaProper != null) {
            stmt.bindString(16, materiaProper);
        }
 
        // questionIdsConverter turns the id list into one TEXT value. The converter is a field
        // created once per DAO and shared by every bind and read. A null list leaves the column
        // NULL and never reaches the converter.
        List<Integer> questionIds = entity.getQuestionIds();
        if (questionIds != null) {
            stmt.bindString(17, questionIdsConverter.convertToDatabaseValue(questionIds));
        }
 
        // paperConverter turns the nested Paper value into TEXT; a null value leaves the PAPER
        // column NULL.
        Paper paper = entity.getPaper();
        if (paper != null) {
            stmt.bindString(18, paperConverter.convertToDatabaseValue(paper));
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but to Android's SQLiteStatement; a
     * column change must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Paper entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getSubCourseId());
 
        String paperName = entity.getPaperName();
        if (paperName != null) {
            stmt.bindString(4, paperName);
        }
 
        Integer paperTypeId = entity.getPaperTypeId();
        if (paperTypeId != null) {
            stmt.bindLong(5, paperTypeId);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(6, year);
        }
 
        Integer passingScore = entity.getPassingScore();
        if (passingScore != null) {
            stmt.bindLong(7, passingScore);
        }
 
        Integer allScore = entity.getAllScore();
        if (allScore != null) {
            stmt.bindLong(8, allScore);
        }
 
        Integer answerTime = entity.getAnswerTime();
        if (answerTime != null) {
            stmt.bindLong(9, answerTime);
        }
 
        Integer didUserCount = entity.getDidUserCount();
        if (didUserCount != null) {
            stmt.bindLong(10, didUserCount);
        }
 
        Integer commentedCount = entity.getCommentedCount();
        if (commentedCount != null) {
            stmt.bindLong(11, commentedCount);
        }
 
        String provider = entity.getProvider();
        if (provider != null) {
            stmt.bindString(12, provider);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(13, introduction);
        }
 
        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(14, state);
        }
 
        Integer tag = entity.getTag();
        if (tag != null) {
            stmt.bindLong(15, tag);
        }
 
        String materiaProper = entity.getMateriaProper();
        if (materiaProper != null) {
            stmt.bindString(16, materiaProper);
        }
 
        List<Integer> questionIds = entity.getQuestionIds();
        if (questionIds != null) {
            stmt.bindString(17, questionIdsConverter.convertToDatabaseValue(questionIds));
        }
 
        Paper paper = entity.getPaper();
        if (paper != null) {
            stmt.bindString(18, paperConverter.convertToDatabaseValue(paper));
        }
    }

    /**
     * The key is the first of the entity's columns, so it is read at offset + 0; a NULL there
     * gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Paper readEntity(Cursor cursor, int offset) {
        // Builds a new Paper from the row, reading column k at offset + k; with offset 3, the
        // questionIds text is read from index 19. Nullable columns are tested with isNull so they
        // come back as null. The two converted columns reach their converter only when non-NULL,
        // and id and subCourseId are read directly because their columns are NOT NULL.
        Paper entity = new Paper(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // subCourseId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paperName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // paperTypeId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // year
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // passingScore
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // allScore
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // answerTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // didUserCount
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // commentedCount
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // provider
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // introduction
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // state
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // tag
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // materiaProper
            cursor.isNull(offset + 16) ? null : questionIdsConverter.convertToEntityProperty(cursor.getString(offset + 16)), // questionIds
            cursor.isNull(offset + 17) ? null : paperConverter.convertToEntityProperty(cursor.getString(offset + 17)) // paper
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Paper entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and
        // converters as the constructor path above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setSubCourseId(cursor.getInt(offset + 2));
        entity.setPaperName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPaperTypeId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setYear(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPassingScore(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAllScore(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAnswerTime(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDidUserCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCommentedCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setProvider(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIntroduction(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setState(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTag(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setMateriaProper(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // The NULL check comes before the converter call here too, so the converters only ever
        // receive stored text.
        entity.setQuestionIds(cursor.isNull(offset + 16) ? null : questionIdsConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setPaper(cursor.isNull(offset + 17) ? null : paperConverter.convertToEntityProperty(cursor.getString(offset + 17)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Paper entity, long rowId) {
        // Writes the row id SQLite assigned into the entity, so the caller's object holds its new
        // key; the same value is returned.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Paper entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Paper entity) {
        // Tests only _id, whether it was set by a load, an insert or the caller; the separate id
        // field plays no part.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh Paper rows.
        return true;
    }
    
    /** Properties of entity Paper.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name,
         * and the ordinals must match the column positions used by the bind and read methods. Id
         * names the ID column, not the _id key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        public final static Property SubCourseId = new Property(2, Integer.class, "subCourseId", false, "SUB_COURSE_ID");
        public final static Property PaperName = new Property(3, String.class, "paperName", false, "PAPER_NAME");
        public final static Property PaperTypeId = new Property(4, Integer.class, "paperTypeId", false, "PAPER_TYPE_ID");
        public final static Property Year = new Property(5, String.class, "year", false, "YEAR");
        public final static Property PassingScore = new Property(6, Integer.class, "passingScore", false, "PASSING_SCORE");
        public final static Property AllScore = new Property(7, Integer.class, "allScore", false, "ALL_SCORE");
        public final static Property AnswerTime = new Property(8, Integer.class, "answerTime", false, "ANSWER_TIME");
        public final static Property DidUserCount = new Property(9, Integer.class, "didUserCount", false, "DID_USER_COUNT");
        public final static Property CommentedCount = new Property(10, Integer.class, "commentedCount", false, "COMMENTED_COUNT");
        public final static Property Provider = new Property(11, String.class, "provider", false, "PROVIDER");
        public final static Property Introduction = new Property(12, String.class, "introduction", false, "INTRODUCTION");
        public final static Property State = new Property(13, Integer.class, "state", false, "STATE");
        public final static Property Tag = new Property(14, Integer.class, "tag", false, "TAG");
        public final static Property MateriaProper = new Property(15, String.class, "materiaProper", false, "MATERIA_PROPER");
        /**
         * QuestionIds and Paper are declared with String, the TEXT type they are stored as, not
         * with the list and Paper types the entity exposes.
         */
        public final static Property QuestionIds = new Property(16, String.class, "questionIds", false, "QUESTION_IDS");
        public final static Property Paper = new Property(17, String.class, "paper", false, "PAPER");
    }

}
