/*
 * Wraps an ORMLite Dao, which subclasses supply through getDao, in one transaction per call for
 * creating, updating, deleting, querying and counting entities of one type. Each wrapped method
 * follows the same order: get the Dao, start a thread-bound connection, turn auto-commit off, run
 * one Dao call and commit. On SQLException it rolls back and logs, and the connection is ended in
 * finally either way. Most methods then swallow the failure and return 0 or null, while
 * deleteById, update, queryById and count rethrow it. The field-based query helpers only build a
 * PreparedQuery and run it through queryByStatement, and deleteWhere reuses queryByFields to pick
 * the rows it deletes.
 */
package com.midanor.geelyconsumer.common.geely.database.dao;

import android.content.Context;

import com.midanor.geelyconsumer.common.geely.database.DBHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedDelete;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.PreparedUpdate;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.DatabaseConnection;

import java.security.InvalidParameterException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * 数据库Dao基类，提供基本的CRUD接口。
 *
 * @param <T>  该Dao类操作的实体类类型
 * @param <ID> 该Dao类的索引类型
 */
public abstract class BaseDao<T, ID> {
    /**
     * 数据库操作助手类。
     */
    protected DBHelper dbHelper;

    /**
     * 应用上下文。
     */
    protected Context context;

    /**
     * 构造方法。
     *
     * @param context 应用上下文
     */
    public BaseDao(final Context context) {
        // Rejected up front so that every DAO is built on a usable context.
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null!");
        }
        // Only the application context is kept, so a DAO created from a short-lived component
        // holds the long-lived context instead; the helper below is looked up with that same
        // context.
        this.context = context.getApplicationContext();
        dbHelper = DBHelper.getHelper(this.context);
    }

    /**
     * 持久化实体类成数据库记录。
     *
     * @param entity 要持久化的实体类
     * @return 返回被插入的记录条数
     * @throws SQLException 数据库操作异常
     */
    public int create(final T entity) throws SQLException {
        Dao<T, ID> dao = getDao();
        int rowCount = 0;

        DatabaseConnection databaseConnection = null;
        try {
            // Binds a connection to the current thread; auto-commit is then switched off so the
            // following write only takes effect at commit.
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            rowCount = dao.create(entity);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, releasing the thread connection started above.
            dao.endThreadConnection(databaseConnection);
        }

        // 0 here means either that nothing was inserted or that the insert failed and was rolled
        // back.
        return rowCount;
    }

    /**
     * 持久化实体类成数据库记录。如果记录已经存在，则更新该记录。
     *
     * @param entity 要持久化的实体类
     * @return 返回数据插入或更新的状态，操作失败时返回null
     * @throws SQLException 数据库操作异常
     */
    public Dao.CreateOrUpdateStatus createOrUpdate(final T entity) throws SQLException {
        Dao<T, ID> dao = getDao();
        Dao.CreateOrUpdateStatus status = null;

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // status tells whether the row was created or updated; it stays null when the call
            // fails, so callers must check for null before reading it.
            status = dao.createOrUpdate(entity);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return status;
    }

    /**
     * 批量插入或者更新数据。
     *
     * @param datas 要操作的数据
     * @return 数据库操作影响到的记录行数
     */
    public int createOrUpdateAll(final List<T> datas) throws SQLException {
        int rowCount = 0;
        Dao<T, ID> dao = getDao();

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // All entities share one transaction: if the third of five fails, the first two are
            // rolled back too and 0 is returned. A null list throws NullPointerException, which is
            // not caught here but still passes through finally.
            for (T data : datas) {
                dao.createOrUpdate(data);
            }
            dao.commit(databaseConnection);
            // The count is the list size, not rows reported by the database: three entities give 3
            // whether each was inserted or updated, and an empty list commits nothing and gives 0.
            rowCount = datas.size();
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return rowCount;
    }

    /**
     * 删除指定实体对应的数据库记录。
     *
     * @param entity 要删除的实体
     * @return 返回被删除的记录行数
     * @throws SQLException 数据库操作异常
     */
    public int delete(final T entity) throws SQLException {
        Dao<T, ID> dao = getDao();
        int rowCount = 0;

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // Matches the row by the entity's id; returns 0 when no row has that id or when the
            // delete fails.
            rowCount = dao.delete(entity);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return rowCount;
    }

    /**
     * 删除所有指定数据。
     *
     * @param datas 所有要删除的数据
     * @return 返回删除数据的记录行数
     * @throws SQLException 数据库操作异常
     */
    public int deleteAll(final List<T> datas) throws SQLException {
        int rowCount = 0;
        Dao<T, ID> dao = getDao();

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // The whole list is deleted in one call within one transaction, so on failure none of
            // the rows go and 0 is returned.
            rowCount = dao.delete(datas);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return rowCount;
    }

    /**
     * 条件删除
     *
     * @param filedNames  删除字段
     * @param filedValues 删除字段的值
     * @return 返回删除数据的记录行数
     */
    public int deleteWhere(final String[] filedNames, final Object[] filedValues) throws SQLException, InvalidParameterException {
        int rowCount = 0;
        // Rows are first loaded with an AND of field-equals-value pairs, e.g. names {userId, vin}
        // and values {u1, V1} select rows where userId = u1 and vin = V1. Arrays of unequal length
        // throw InvalidParameterException before any database work.
        List<T> works = queryByFields(filedNames, filedValues);
        // queryByFields gives null when its query fails and an empty list when nothing matches;
        // both skip the delete and return 0.
        if (works != null && !works.isEmpty()) {
            Dao<T, ID> dao = getDao();
            DatabaseConnection databaseConnection = null;

            try {
                databaseConnection = dao.startThreadConnection();
                dao.setAutoCommit(databaseConnection, false);
                // The loaded entities are deleted by their ids, in a separate transaction from the
                // query above.
                rowCount = dao.delete(works);
                dao.commit(databaseConnection);
            } catch (SQLException e) {
                dao.rollBack(databaseConnection);
                e.printStackTrace();
            } finally {
                dao.endThreadConnection(databaseConnection);
            }
        }

        return rowCount;
    }

    /**
     * 删除源数据。
     *
     * @param id 要删除数据的ID
     * @return 返回删除数据的记录行数
     * @throws SQLException 数据库操作异常
     */
    public int deleteById(final ID id) throws SQLException {
        Dao<T, ID> dao = getDao();
        int rowCount = 0;

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            rowCount = dao.deleteById(id);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
            // Unlike most methods here, the failure is rethrown after rollback, so callers can
            // tell a failed delete from a missing id, which returns 0.
            throw e;
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return rowCount;
    }

    /**
     * 根据主键ID批量删除数据。
     *
     * @param ids 要删除数据的ID列表
     * @return 返回删除数据的记录行数
     * @throws SQLException 数据库操作异常
     */
    public int deleteByIds(final List<ID> ids) throws SQLException {
        Dao<T, ID> dao = getDao();
        int rowCount = 0;

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // All ids are removed in one call; ids with no row are simply not counted in the
            // result.
            rowCount = dao.deleteIds(ids);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return rowCount;
    }

    /**
     * 执行创建的删除语句。
     *
     * @param statement 预先编译的删除语句
     * @return 返回删除数据的记录行数
     * @throws SQLException 数据库操作异常
     */
    public int deleteByStatement(final PreparedDelete<T> statement) throws SQLException {
        Dao<T, ID> dao = getDao();
        int rowCount = 0;

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // The statement runs as given, so its own WHERE clause alone decides which rows go.
            rowCount = dao.delete(statement);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return rowCount;
    }

    /**
     * 更新数据实体类对应的记录
     *
     * @param entity 要更新的实体类
     * @return 返回更新的记录行数
     * @throws SQLException 数据库操作异常
     */
    public int update(final T entity) throws SQLException {
        Dao<T, ID> dao = getDao();
        int rowCount = 0;

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            rowCount = dao.update(entity);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
            // The failure is rethrown after rollback, so a returned 0 only means that no row had
            // the entity's id.
            throw e;
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return rowCount;
    }

    /**
     * 更新的对应到指定实体类的表中的记录。
     *
     * @param statement 更新的语句
     * @return 返回更新的记录行数
     * @throws SQLException 数据库操作异常
     */
    public int updateByStatement(final PreparedUpdate<T> statement) throws SQLException {
        Dao<T, ID> dao = getDao();
        int rowCount = 0;

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // The target rows and new values come from the statement itself; a failure yields 0.
            rowCount = dao.update(statement);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return rowCount;
    }

    /**
     * 查询实体类对应的所有数据。
     *
     * @return 查询到的实体类数据集
     * @throws SQLException 数据库操作异常
     */
    public List<T> queryAll() throws SQLException {
        Dao<T, ID> dao = getDao();
        List<T> datas = null;

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // No rows gives an empty list, while a failed query gives null, so callers must handle
            // both.
            datas = dao.queryForAll();
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return datas;
    }

    /**
     * 根据查询语句获取数据。
     *
     * @param statement 要执行的查询语句实例
     * @return 查询到的数据集
     * @throws SQLException 数据库操作异常
     */
    public List<T> queryByStatement(final PreparedQuery<T> statement) throws SQLException {
        Dao<T, ID> dao = getDao();
        List<T> datas = null;

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // Reads also run inside a committed transaction, like the writes; a failure gives
            // null, as in queryAll.
            datas = dao.query(statement);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return datas;
    }

    /**
     * 根据单个字段查找数据。
     *
     * @param filedName  业务数据表的字段名称
     * @param filedValue 要条件查询的值
     * @return 返回条件查询到的数据集
     * @throws SQLException 数据库操作异常
     */
    public List<T> queryByField(final String filedName, final String filedValue) throws SQLException {
        // filedName must be a column of the entity's table, and the value is compared as given,
        // e.g. (vin, V1) selects rows whose vin equals V1.
        QueryBuilder<T, ID> builder = getDao().queryBuilder();
        builder.where().eq(filedName, filedValue);
        PreparedQuery<T> preparedQuery = builder.prepare();

        return queryByStatement(preparedQuery);
    }

    /**
     * 根据多个字段一一对应查找数据。
     *
     * @param filedNames  业务数据表的字段名称数组
     * @param filedValues 要条件查询的相应字段的值数组
     * @return 返回条件查询到的数据集
     * @throws SQLException 数据库操作异常
     */
    public List<T> queryByFields(final String[] filedNames, final Object[] filedValues) throws SQLException {
        // Names and values pair up by index, so arrays of different lengths are rejected before
        // any query is built.
        if (filedNames.length != filedValues.length) {
            throw new InvalidParameterException("params size is not equal");
        }

        QueryBuilder<T, ID> builder = getDao().queryBuilder();
        Where<T, ID> where = builder.where();
        for (int i = 0; i < filedNames.length; i++) {
            // The first pair starts the WHERE clause and every later pair is joined with and(),
            // giving name0 = value0 AND name1 = value1 and so on.
            if (i == 0) {
                where.eq(filedNames[i], filedValues[i]);
            } else {
                where.and().eq(filedNames[i], filedValues[i]);
            }
        }
        PreparedQuery<T> preparedQuery = builder.prepare();

        return queryByStatement(preparedQuery);
    }

    /**
     * 根据多个字段查询数据
     *
     * @param query 字段名称到字段值的映射
     * @return 返回条件查询到的数据集
     * @throws SQLException 数据库操作异常
     */
    public List<T> queryByMap(final Map<String, Object> query) throws SQLException {
        QueryBuilder<T, ID> builder = getDao().queryBuilder();
        // An empty map leaves the builder without a WHERE clause, so every row is returned.
        if (!query.isEmpty()) {
            Where<T, ID> where = builder.where();
            int index = 0;
            for (Map.Entry<String, Object> entry : query.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // index counts entries as they are visited, so only the first map entry skips
                // and(); the clause order follows the map's iteration order.
                if (index++ == 0) {
                    where.eq(key, value);
                } else {
                    where.and().eq(key, value);
                }
            }
        }
        PreparedQuery<T> preparedQuery = builder.prepare();

        return queryByStatement(preparedQuery);
    }

    /**
     * 根据ID查询对应的数据。
     *
     * @param id ID
     * @return 查询的实体类，类型为{@link T}
     * @throws SQLException 数据库操作异常
     */
    public T queryById(final ID id) throws SQLException {
        Dao<T, ID> dao = getDao();
        T t = null;

        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // t stays null when no row has this id; a failed query is passed to the caller.
            t = dao.queryForId(id);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
            throw e;
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return t;
    }

    /**
     * 数据库表是否存在。
     *
     * @return 存在则返回true，否则返回false
     * @throws SQLException 数据库操作异常
     */
    public boolean tableExists() throws SQLException {
        // Runs without the transaction wrapper that the other methods use, and a failure
        // propagates to the caller.
        Dao<T, ID> dao = getDao();
        return dao.isTableExists();
    }

    /**
     * 查询实体类表记录数
     *
     * @return 实体类表记录数
     * @throws SQLException 数据库操作异常
     */
    public long count() throws SQLException {
        Dao<T, ID> dao = getDao();

        long count = 0;
        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // A failure is passed to the caller rather than returned as 0.
            count = dao.countOf();
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
            throw e;
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return count;
    }

    /**
     * 查询创建的查询语句的记录数量。
     *
     * @param statement 预先编译并传入的查询语句
     * @return 语句对应的查询结果记录数
     * @throws SQLException 数据库操作异常
     */
    public long countByStatement(final PreparedQuery<T> statement) throws SQLException {
        Dao<T, ID> dao = getDao();

        long count = 0;
        DatabaseConnection databaseConnection = null;
        try {
            databaseConnection = dao.startThreadConnection();
            dao.setAutoCommit(databaseConnection, false);

            // Unlike count, a failure here is logged and 0 is returned, so 0 can mean either no
            // matching rows or a failed query.
            count = dao.countOf(statement);
            dao.commit(databaseConnection);
        } catch (SQLException e) {
            dao.rollBack(databaseConnection);
            e.printStackTrace();
        } finally {
            dao.endThreadConnection(databaseConnection);
        }

        return count;
    }

    /**
     * Every method above gets its Dao through this call, so subclasses decide which Dao and table
     * are used; it is called once per operation, so it may run many times on one object.
     */
    public abstract Dao<T, ID> getDao() throws SQLException;
}
