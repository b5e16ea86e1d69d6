/*
 * Maps QuestionLib entities to and from rows of the QUESTION_LIB SQLite table through greenDAO's
 * AbstractDao, keyed by the nullable Long _id column. createTable and dropTable manage the schema.
 * Each bindValues overload writes an entity's 31 fields into statement parameters 1 to 31. Each
 * readEntity overload reads them back from cursor columns offset+0 to offset+30. One column order
 * is shared by the Properties ordinals, the CREATE TABLE column list, the bind indices (ordinal +
 * 1) and the cursor offsets (offset + ordinal), so adding or moving a field means changing all
 * four together. Two converter fields turn the QuestionType and SituationData objects into TEXT
 * and back.
 */
package com.lorvivo.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvivo.greendao.entity.QuestionLib;
import com.lorvivo.greendao.entity.QuestionType;
import com.lorvivo.greendao.entity.SituationData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>
 * DAO for table "QUESTION_LIB".
 */
public class QuestionLibDao extends AbstractDao<QuestionLib, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTION_LIB";

    /**
     * Properties of entity QuestionLib.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property with the primary-key flag set. greenDAO uses it as the
         * entity key through readKey, getKey and updateKeyAfterInsert.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * A separate column from _id. It is declared NOT NULL and carries a unique descending
         * index. Inserting two entities with the same id therefore fails in SQLite.
         */
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        public final static Property ChapterId = new Property(2, Integer.class, "chapterId", false, "CHAPTER_ID");
        public final static Property PaperId = new Property(3, Integer.class, "paperId", false, "PAPER_ID");
        /**
         * Declared as String because the column holds the converter's text form, not the
         * QuestionType object. QueryBuilder conditions on this property compare against that
         * stored text.
         */
        public final static Property QuestionType = new Property(4, String.class, "questionType", false, "QUESTION_TYPE");
        public final static Property QuestionTitle = new Property(5, String.class, "questionTitle", false, "QUESTION_TITLE");
        public final static Property Score = new Property(6, Double.class, "score", false, "SCORE");
        /**
         * Also stored as converter-produced TEXT, like QuestionType. It is written by
         * situationDataConverter and read back through it.
         */
        public final static Property SituationData = new Property(7, String.class, "situationData", false, "SITUATION_DATA");
        public final static Property A = new Property(8, String.class, "a", false, "A");
        public final static Property B = new Property(9, String.class, "b", false, "B");
        public final static Property C = new Property(10, String.class, "c", false, "C");
        public final static Property D = new Property(11, String.class, "d", false, "D");
        public final static Property E = new Property(12, String.class, "e", false, "E");
        public final static Property IsSituation = new Property(13, String.class, "isSituation", false, "IS_SITUATION");
        public final static Property ObAnswer = new Property(14, String.class, "obAnswer", false, "OB_ANSWER");
        public final static Property SubAnswer = new Property(15, String.class, "subAnswer", false, "SUB_ANSWER");
        public final static Property Difficulty = new Property(16, Integer.class, "difficulty", false, "DIFFICULTY");
        public final static Property AnsweredCount = new Property(17, Integer.class, "answeredCount", false, "ANSWERED_COUNT");
        public final static Property CorrectRate = new Property(18, Integer.class, "correctRate", false, "CORRECT_RATE");
        public final static Property AnalyzeWord = new Property(19, String.class, "analyzeWord", false, "ANALYZE_WORD");
        public final static Property AnalyzeVideoUrl = new Property(20, String.class, "analyzeVideoUrl", false, "ANALYZE_VIDEO_URL");
        public final static Property IsPublic = new Property(21, Integer.class, "isPublic", false, "IS_PUBLIC");
        public final static Property CollectionCount = new Property(22, Integer.class, "collectionCount", false, "COLLECTION_COUNT");
        public final static Property RecordTime = new Property(23, String.class, "recordTime", false, "RECORD_TIME");
        public final static Property State = new Property(24, Integer.class, "state", false, "STATE");
        public final static Property CollectionState = new Property(25, Integer.class, "collectionState", false, "COLLECTION_STATE");
        public final static Property DidWrongCount = new Property(26, Integer.class, "didWrongCount", false, "DID_WRONG_COUNT");
        public final static Property WrongTime = new Property(27, String.class, "wrongTime", false, "WRONG_TIME");
        public final static Property QuestionTypeId = new Property(28, Integer.class, "questionTypeId", false, "QUESTION_TYPE_ID");
        public final static Property QuestionTypeName = new Property(29, String.class, "questionTypeName", false, "QUESTION_TYPE_NAME");
        /**
         * Last ordinal, 30. It maps to bind index 31 and cursor column offset+30.
         */
        public final static Property OrderIndex = new Property(30, Integer.class, "orderIndex", false, "ORDER_INDEX");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads and both readEntity
     * overloads. The write path calls convertToDatabaseValue and the read path calls
     * convertToEntityProperty. Both are only called with non-null input.
     */
    private final QuestionLib.QuestionTypeConverter questionTypeConverter = new QuestionLib.QuestionTypeConverter();
    private final QuestionLib.SituationDataConverter situationDataConverter = new QuestionLib.SituationDataConverter();


    /**
     * Builds the DAO from a DaoConfig with no session attached.
     */
    public QuestionLibDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor, but also passes the owning DaoSession to AbstractDao.
     */
    public QuestionLibDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is spliced into both statements below. For example, ifNotExists = true
        // yields CREATE TABLE IF NOT EXISTS "QUESTION_LIB" ( and CREATE UNIQUE INDEX IF NOT EXISTS
        // IDX_QUESTION_LIB_ID_DESC. With false, running it on an existing table makes SQLite raise
        // an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite fills it in when it is left NULL on
        // insert. Every other column except ID allows NULL, which matches the null checks in
        // bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_LIB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"CHAPTER_ID\" INTEGER," + // 2: chapterId
                "\"PAPER_ID\" INTEGER," + // 3: paperId
                "\"QUESTION_TYPE\" TEXT," + // 4: questionType
                "\"QUESTION_TITLE\" TEXT," + // 5: questionTitle
                "\"SCORE\" REAL," + // 6: score
                "\"SITUATION_DATA\" TEXT," + // 7: situationData
                "\"A\" TEXT," + // 8: a
                "\"B\" TEXT," + // 9: b
                "\"C\" TEXT," + // 10: c
                "\"D\" TEXT," + // 11: d
                "\"E\" TEXT," + // 12: e
                "\"IS_SITUATION\" TEXT," + // 13: isSituation
                "\"OB_ANSWER\" TEXT," + // 14: obAnswer
                "\"SUB_ANSWER\" TEXT," + // 15: subAnswer
                "\"DIFFICULTY\" INTEGER," + // 16: difficulty
                "\"ANSWERED_COUNT\" INTEGER," + // 17: answeredCount
                "\"CORRECT_RATE\" INTEGER," + // 18: correctRate
                "\"ANALYZE_WORD\" TEXT," + // 19: analyzeWord
                "\"ANALYZE_VIDEO_URL\" TEXT," + // 20: analyzeVideoUrl
                "\"IS_PUBLIC\" INTEGER," + // 21: isPublic
                "\"COLLECTION_COUNT\" INTEGER," + // 22: collectionCount
                "\"RECORD_TIME\" TEXT," + // 23: recordTime
                "\"STATE\" INTEGER," + // 24: state
                "\"COLLECTION_STATE\" INTEGER," + // 25: collectionState
                "\"DID_WRONG_COUNT\" INTEGER," + // 26: didWrongCount
                "\"WRONG_TIME\" TEXT," + // 27: wrongTime
                "\"QUESTION_TYPE_ID\" INTEGER," + // 28: questionTypeId
                "\"QUESTION_TYPE_NAME\" TEXT," + // 29: questionTypeName
                "\"ORDER_INDEX\" INTEGER);"); // 30: orderIndex
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QUESTION_LIB_ID_DESC ON \"QUESTION_LIB\"" +
                " (\"ID\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error. Dropping
        // the table also removes its index in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_LIB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionLib entity) {
        // The statement is reused across entities, and null fields below are simply not bound.
        // Clearing first makes each skipped parameter bind as NULL. Without it, a previous
        // entity's value would stay at that index and be written into this row.
        stmt.clearBindings();

        // An unsaved entity has a null _id, so parameter 1 stays NULL and AUTOINCREMENT assigns a
        // fresh key on insert. updateKeyAfterInsert then writes that key back.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The only field bound without a null check. This matches the NOT NULL ID column and the
        // unchecked getInt in readEntity.
        stmt.bindLong(2, entity.getId());

        Integer chapterId = entity.getChapterId();
        // Integer values are widened to long for bindLong. For example, chapterId 7 is bound as 7L
        // and stored in the INTEGER column.
        if (chapterId != null) {
            stmt.bindLong(3, chapterId);
        }

        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(4, paperId);
        }

        QuestionType questionType = entity.getQuestionType();
        if (questionType != null) {
            // The enum-like object is stored as the converter's string in TEXT parameter 5, the
            // same index as its ordinal 4 plus one.
            stmt.bindString(5, questionTypeConverter.convertToDatabaseValue(questionType));
        }

        String questionTitle = entity.getQuestionTitle();
        if (questionTitle != null) {
            stmt.bindString(6, questionTitle);
        }

        Double score = entity.getScore();
        if (score != null) {
            // Bound as a double into the REAL SCORE column. readEntity reads it back with
            // getDouble.
            stmt.bindDouble(7, score);
        }

        SituationData situationData = entity.getSituationData();
        if (situationData != null) {
            // The SituationData object is serialized by its converter into the TEXT column at
            // parameter 8. Whatever the converter produces must be readable by
            // convertToEntityProperty in readEntity.
            stmt.bindString(8, situationDataConverter.convertToDatabaseValue(situationData));
        }

        String a = entity.getA();
        if (a != null) {
            stmt.bindString(9, a);
        }

        String b = entity.getB();
        if (b != null) {
            stmt.bindString(10, b);
        }

        String c = entity.getC();
        if (c != null) {
            stmt.bindString(11, c);
        }

        String d = entity.getD();
        if (d != null) {
            stmt.bindString(12, d);
        }

        String e = entity.getE();
        if (e != null) {
            stmt.bindString(13, e);
        }

        String isSituation = entity.getIsSituation();
        if (isSituation != null) {
            // IS_SITUATION is stored as a plain string and is not interpreted here. Any value the
            // entity holds is written unchanged.
            stmt.bindString(14, isSituation);
        }

        String obAnswer = entity.getObAnswer();
        if (obAnswer != null) {
            stmt.bindString(15, obAnswer);
        }

        String subAnswer = entity.getSubAnswer();
        if (subAnswer != null) {
            stmt.bindString(16, subAnswer);
        }

        Integer difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindLong(17, difficulty);
        }

        Integer answeredCount = entity.getAnsweredCount();
        if (answeredCount != null) {
            stmt.bindLong(18, answeredCount);
        }

        Integer correctRate = entity.getCorrectRate();
        if (correctRate != null) {
            stmt.bindLong(19, correctRate);
        }

        String analyzeWord = entity.getAnalyzeWord();
        if (analyzeWord != null) {
            stmt.bindString(20, analyzeWord);
        }

        String analyzeVideoUrl = entity.getAnalyzeVideoUrl();
        if (analyzeVideoUrl != null) {
            stmt.bindString(21, analyzeVideoUrl);
        }

        Integer isPublic = entity.getIsPublic();
        if (isPublic != null) {
            stmt.bindLong(22, isPublic);
        }

        Integer collectionCount = entity.getCollectionCount();
        if (collectionCount != null) {
            stmt.bindLong(23, collectionCount);
        }

        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            // RECORD_TIME is a TEXT column, so the time value is stored as whatever string the
            // entity holds. No parsing or formatting happens in this DAO.
            stmt.bindString(24, recordTime);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(25, state);
        }

        Integer collectionState = entity.getCollectionState();
        if (collectionState != null) {
            stmt.bindLong(26, collectionState);
        }

        Integer didWrongCount = entity.getDidWrongCount();
        if (didWrongCount != null) {
            stmt.bindLong(27, didWrongCount);
        }

        String wrongTime = entity.getWrongTime();
        if (wrongTime != null) {
            stmt.bindString(28, wrongTime);
        }

        Integer questionTypeId = entity.getQuestionTypeId();
        if (questionTypeId != null) {
            stmt.bindLong(29, questionTypeId);
        }

        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(30, questionTypeName);
        }

        Integer orderIndex = entity.getOrderIndex();
        if (orderIndex != null) {
            // The final parameter index, 31, equals orderIndex's ordinal 30 plus one.
            stmt.bindLong(31, orderIndex);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionLib entity) {
        // Mirrors the DatabaseStatement overload binding for binding, but targets Android's
        // SQLiteStatement directly. Any change to one overload must be copied to the other, or the
        // two write paths will disagree on column positions.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());

        Integer chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindLong(3, chapterId);
        }

        Integer paperId = entity.getPaperId();
        if (paperId != null) {
            stmt.bindLong(4, paperId);
        }

        QuestionType questionType = entity.getQuestionType();
        if (questionType != null) {
            // Same conversion as the DatabaseStatement overload, so both write paths store
            // identical text for the question type.
            stmt.bindString(5, questionTypeConverter.convertToDatabaseValue(questionType));
        }

        String questionTitle = entity.getQuestionTitle();
        if (questionTitle != null) {
            stmt.bindString(6, questionTitle);
        }

        Double score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(7, score);
        }

        SituationData situationData = entity.getSituationData();
        if (situationData != null) {
            // Same SituationData serialization as the DatabaseStatement overload. The stored text
            // must stay readable by the same converter on load.
            stmt.bindString(8, situationDataConverter.convertToDatabaseValue(situationData));
        }

        String a = entity.getA();
        if (a != null) {
            stmt.bindString(9, a);
        }

        String b = entity.getB();
        if (b != null) {
            stmt.bindString(10, b);
        }

        String c = entity.getC();
        if (c != null) {
            stmt.bindString(11, c);
        }

        String d = entity.getD();
        if (d != null) {
            stmt.bindString(12, d);
        }

        String e = entity.getE();
        if (e != null) {
            stmt.bindString(13, e);
        }

        String isSituation = entity.getIsSituation();
        if (isSituation != null) {
            stmt.bindString(14, isSituation);
        }

        String obAnswer = entity.getObAnswer();
        if (obAnswer != null) {
            stmt.bindString(15, obAnswer);
        }

        String subAnswer = entity.getSubAnswer();
        if (subAnswer != null) {
            stmt.bindString(16, subAnswer);
        }

        Integer difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindLong(17, difficulty);
        }

        Integer answeredCount = entity.getAnsweredCount();
        if (answeredCount != null) {
            stmt.bindLong(18, answeredCount);
        }

        Integer correctRate = entity.getCorrectRate();
        if (correctRate != null) {
            stmt.bindLong(19, correctRate);
        }

        String analyzeWord = entity.getAnalyzeWord();
        if (analyzeWord != null) {
            stmt.bindString(20, analyzeWord);
        }

        String analyzeVideoUrl = entity.getAnalyzeVideoUrl();
        if (analyzeVideoUrl != null) {
            stmt.bindString(21, analyzeVideoUrl);
        }

        Integer isPublic = entity.getIsPublic();
        if (isPublic != null) {
            stmt.bindLong(22, isPublic);
        }

        Integer collectionCount = entity.getCollectionCount();
        if (collectionCount != null) {
            stmt.bindLong(23, collectionCount);
        }

        String recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindString(24, recordTime);
        }

        Integer state = entity.getState();
        if (state != null) {
            stmt.bindLong(25, state);
        }

        Integer collectionState = entity.getCollectionState();
        if (collectionState != null) {
            stmt.bindLong(26, collectionState);
        }

        Integer didWrongCount = entity.getDidWrongCount();
        if (didWrongCount != null) {
            stmt.bindLong(27, didWrongCount);
        }

        String wrongTime = entity.getWrongTime();
        if (wrongTime != null) {
            stmt.bindString(28, wrongTime);
        }

        Integer questionTypeId = entity.getQuestionTypeId();
        if (questionTypeId != null) {
            stmt.bindLong(29, questionTypeId);
        }

        String questionTypeName = entity.getQuestionTypeName();
        if (questionTypeName != null) {
            stmt.bindString(30, questionTypeName);
        }

        Integer orderIndex = entity.getOrderIndex();
        if (orderIndex != null) {
            stmt.bindLong(31, orderIndex);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. It is 0 for a plain
        // query and larger when the columns follow another entity's in a joined row. The key is
        // the _id column at offset+0, returned as null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public QuestionLib readEntity(Cursor cursor, int offset) {
        // Arguments are passed in the exact order of the QuestionLib constructor, which is the
        // column order. For example, with offset 5, _id is read from cursor column 5 and
        // orderIndex from column 35. Each nullable column is checked with isNull so SQL NULL
        // becomes a Java null instead of 0 or an empty string. Converters run only on non-null
        // text.
        QuestionLib entity = new QuestionLib(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // chapterId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // paperId
                cursor.isNull(offset + 4) ? null : questionTypeConverter.convertToEntityProperty(cursor.getString(offset + 4)), // questionType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // questionTitle
                cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // score
                cursor.isNull(offset + 7) ? null : situationDataConverter.convertToEntityProperty(cursor.getString(offset + 7)), // situationData
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // a
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // b
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // c
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // d
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // e
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // isSituation
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // obAnswer
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // subAnswer
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // difficulty
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // answeredCount
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // correctRate
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // analyzeWord
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // analyzeVideoUrl
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // isPublic
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // collectionCount
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // recordTime
                cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // state
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // collectionState
                cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // didWrongCount
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // wrongTime
                cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // questionTypeId
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // questionTypeName
                cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30) // orderIndex
        );
        // The returned entity holds the key read from _id. Callers can therefore match it against
        // later updates or deletes.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, QuestionLib entity, int offset) {
        // Refreshes an existing instance in place instead of building a new one. Every field is
        // set, including to null, so values left over from before the reload are overwritten
        // rather than kept.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without an isNull check because the ID column is NOT NULL. This mirrors the
        // unconditional bind of id.
        entity.setId(cursor.getInt(offset + 1));
        entity.setChapterId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPaperId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // A NULL column yields a null questionType without calling the converter. Otherwise the
        // stored string is turned back into a QuestionType.
        entity.setQuestionType(cursor.isNull(offset + 4) ? null : questionTypeConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setQuestionTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScore(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        // A NULL column yields a null situationData without calling the converter. Otherwise the
        // stored text is rebuilt into a SituationData by the same converter used on write.
        entity.setSituationData(cursor.isNull(offset + 7) ? null : situationDataConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setA(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setB(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setC(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setD(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setE(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsSituation(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setObAnswer(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSubAnswer(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDifficulty(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setAnsweredCount(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCorrectRate(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setAnalyzeWord(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAnalyzeVideoUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsPublic(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setCollectionCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setRecordTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setState(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setCollectionState(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setDidWrongCount(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setWrongTime(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setQuestionTypeId(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setQuestionTypeName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // Last column, offset+30, matching ordinal 30 of OrderIndex.
        entity.setOrderIndex(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
    }

    @Override
    protected final Long updateKeyAfterInsert(QuestionLib entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Because _id is declared INTEGER PRIMARY
        // KEY, it is the rowid alias, so rowId is also the stored _id. Writing it back gives a
        // previously unsaved entity its key, and the same value is returned to the caller.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuestionLib entity) {
        // Returns null both for a null entity and for an entity not yet inserted. An unsaved
        // entity still has a null _id.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionLib entity) {
        // True once the entity has an _id, either loaded from a row or set by
        // updateKeyAfterInsert. Unlike getKey, it does not check the entity itself for null.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on existing rows. An update binds all 31
        // columns the same way and locates the row by _id.
        return true;
    }

}
