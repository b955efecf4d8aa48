/*
 * Decorator that forwards every call to another SqlDatabase. Data operations other than update are
 * wrapped in a NetworkTraceRecorder startRecord/endRecord pair, keyed by the database name and
 * tagged with whether the delegate is an EncryptedDatabase. Status, transaction, close and
 * connection calls pass straight through. When MsgDBHelper.abTestSelected is set, the argument
 * arrays of execSqlWithArgs, deleteWithArgs and query first go through ArgumentHooks.apply. open
 * must run before the recorded calls, since it alone sets the name and encryption state; earlier
 * calls record a null name and unencrypted.
 */
package com.netease.nimlib.database.wrapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.media.CallbackAdapter;
import app.media.ExecArgMapper;
import app.media.TaskDispatcher;

import app.util3.AppUtils;

import com.netease.nimlib.database.encrypt.EncryptedDatabase;
import com.netease.nimlib.report.NetworkTraceRecorder;
import com.netease.nimlib.report.model.ReportSession;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.support.ArgumentHooks;

/**
 * 数据库访问代理类
 */
public class DatabaseWrapper extends SqlDatabase {

	/** 代理内容 */
	private final SqlDatabase delegate;
	/** 加密标识 */
	private boolean encrypted;

	/** 数据库名 */
	private String dbName;
	/** 标记 */
	private final String tag;
	/** 是否带标记 */
	private final boolean hasTag;

	/**
	 * 新建实例
	 *
	 * @param delegate 代理内容
	 */
	public DatabaseWrapper(SqlDatabase delegate) {
		// In this untagged form hasTag stays false, which tells it apart from the other
		// constructor called with a null tag.
		this.delegate = delegate;
		tag = null;
		hasTag = false;
	}

	/**
	 * 新建实例
	 *
	 * @param delegate 代理内容
	 * @param tag      标记
	 */
	public DatabaseWrapper(SqlDatabase delegate, String tag) {
		// hasTag is true here even when tag is null.
		this.delegate = delegate;
		this.tag = tag;
		hasTag = true;
	}

	/**
	 * 获取标记
	 *
	 * @return 标记
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * Returns a fixed fallback string in place of null and any other value unchanged.
	 * emptyIfNullText and ensureNonNullObject route to this or its Object twin, and
	 * ensureNonNullString repeats the same rule inline.
	 */
	private static String emptyIfNull(String src) {
		if (src == null) {
			src = AppUtils.unscramble("");
		}
		return src;
	}

	private static Object emptyIfNullObject(Object src) {
		if (src == null) {
			src = AppUtils.unscramble("");
		}
		return src;
	}
	/**
	 * 为null时返回空字符串
	 *
	 * @param src
	 * @return
	 */
	public static String ensureNonNullString(String src) {
		if(src == null) {
			return AppUtils.unscramble("");
		}
		return src;
	}

	/**
	 * 为null时返回空字符串
	 *
	 * @param src
	 * @return
	 */
	public static Object ensureNonNullObject(Object src) {
		return emptyIfNullObject(src);
	}
	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#insertOrIgnore(java.lang.String, java.lang.String, android.content.ContentValues)
	 */
	@Override
	public long insertOrIgnore(String tableName, String nullColumnHack, ContentValues initialValues) {
		// Each recorded call follows this shape: start, delegate, end. There is no try/finally, so
		// if the delegate throws, the exception propagates and endRecord is not called for that
		// session.
		ReportSession session = NetworkTraceRecorder.getInstance().startRecord(dbName);
		long oid = delegate.insertOrIgnore(tableName, nullColumnHack, initialValues);
		NetworkTraceRecorder.getInstance().endRecord(session, encrypted);
		return oid;
	}

	/**
	 * 为null时返回空字符串
	 *
	 * @param src
	 * @return
	 */
	public static String emptyIfNullText(String src) {
		return emptyIfNull(src);
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#open(android.content.Context, java.lang.String, java.lang.String, com.netease.nimlib.database.wrapper.TableSchema[], int)
	 */
	@Override
	public boolean open(Context context, String name, String password, TableSchema[] params, int flags) {
		dbName = name;
		// Encryption is judged by the delegate's runtime type. Both fields are set before the open
		// itself is recorded, so that record already carries the new name.
		encrypted = delegate instanceof EncryptedDatabase;
		ReportSession session = NetworkTraceRecorder.getInstance().startRecord(dbName);
		boolean opened = delegate.open(context, name, password, params, flags);
		NetworkTraceRecorder.getInstance().endRecord(session, encrypted);
		return opened;
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#execSqlWithArgs(java.lang.String, java.lang.Object[])
	 */
	@Override
	public void execSqlWithArgs(String sql, Object[] args) {
		final ReportSession session = NetworkTraceRecorder.getInstance().startRecord(dbName);
		// The hook runs inside the recorded span, and the same args array is then handed to the
		// delegate.
		if (MsgDBHelper.abTestSelected) {
			ArgumentHooks.apply(args, new ExecArgMapper(7));
		}
		delegate.execSqlWithArgs(sql, args);
		NetworkTraceRecorder.getInstance().endRecord(session, encrypted);
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#rawQuery(java.lang.String)
	 */
	@Override
	public Cursor rawQuery(String sql) {
		ReportSession session = NetworkTraceRecorder.getInstance().startRecord(dbName);
		// The span ends when the delegate returns the cursor, so rows read through the cursor
		// later are not part of the record.
		Cursor cursor = delegate.rawQuery(sql);
		NetworkTraceRecorder.getInstance().endRecord(session, encrypted);
		return cursor;
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#isOpen()
	 */
	@Override
	public boolean isOpen() {
		// Status checks and transaction control are forwarded without any recording.
		return delegate.isOpen();
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#beginTransaction()
	 */
	@Override
	public void beginTransaction() {
		delegate.beginTransaction();
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#endTransaction()
	 */
	@Override
	public void endTransaction() {
		delegate.endTransaction();
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#setTransactionSuccessful()
	 */
	@Override
	public void setTransactionSuccessful() {
		delegate.setTransactionSuccessful();
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#close()
	 */
	@Override
	public void close() {
		delegate.close();
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#replace(java.lang.String, java.lang.String, android.content.ContentValues)
	 */
	@Override
	public long replace(String tableName, String nullColumnHack, ContentValues initialValues) {
		ReportSession session = NetworkTraceRecorder.getInstance().startRecord(dbName);
		long oid = delegate.replace(tableName, nullColumnHack, initialValues);
		NetworkTraceRecorder.getInstance().endRecord(session, encrypted);
		return oid;
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#execSql(java.lang.String)
	 */
	@Override
	public void execSql(String sql) {
		ReportSession session = NetworkTraceRecorder.getInstance().startRecord(dbName);
		delegate.execSql(sql);
		NetworkTraceRecorder.getInstance().endRecord(session, encrypted);
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#insert(java.lang.String, java.lang.String, android.content.ContentValues)
	 */
	@Override
	public long insert(String tableName, String nullColumnHack, ContentValues initialValues) {
		ReportSession session = NetworkTraceRecorder.getInstance().startRecord(dbName);
		long oid = delegate.insert(tableName, nullColumnHack, initialValues);
		NetworkTraceRecorder.getInstance().endRecord(session, encrypted);

		return oid;
	}

	@Override
	public int delete(String table, String where) {
		ReportSession session = NetworkTraceRecorder.getInstance().startRecord(dbName);
		int ret = delegate.delete(table, where);
		NetworkTraceRecorder.getInstance().endRecord(session, encrypted);
		return ret;
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#update(java.lang.String, android.content.ContentValues, java.lang.String, java.lang.String[])
	 */
	@Override
	public long update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		// Unlike the other writes, update is forwarded without a trace record.
		return delegate.update(table, values, whereClause, whereArgs);
	}

	@Override
	public int deleteWithArgs(String table, String whereClause, String[] whereArgs) {
		ReportSession session = NetworkTraceRecorder.getInstance().startRecord(dbName);
		// Only the where arguments pass through the hook; the table name and clause reach the
		// delegate untouched.
		if (MsgDBHelper.abTestSelected) {
			ArgumentHooks.apply(whereArgs, new CallbackAdapter(8));
		}

		int ret = delegate.deleteWithArgs(table, whereClause, whereArgs);
		NetworkTraceRecorder.getInstance().endRecord(session, encrypted);
		return ret;
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#query(java.lang.String, java.lang.String[])
	 */
	@Override
	public Cursor query(String table, String[] columns) {
		ReportSession session = NetworkTraceRecorder.getInstance().startRecord(dbName);
		if (MsgDBHelper.abTestSelected) {
			// Here the column array, not a where clause, passes through the hook before the query.
			ArgumentHooks.apply(columns, new TaskDispatcher(5));
		}
		Cursor ret = delegate.query(table, columns);
		NetworkTraceRecorder.getInstance().endRecord(session, encrypted);
		return ret;
	}

	/*
	 * @see com.netease.nimlib.database.Database#isWritable()
	 */
	@Override
	public boolean isWritable() {
		return delegate.isWritable();
	}

	/*
	 * @see com.netease.nimlib.database.Database#releaseConnection()
	 */
	@Override
	public void releaseConnection() {
		delegate.releaseConnection();
	}

	/*
	 * @see com.netease.nimlib.database.Database#reconnect()
	 */
	@Override
	public void reconnect() {
		// Connection management goes straight to the delegate. The wrapper keeps no connection
		// state of its own beyond the name and encryption flag.
		delegate.reconnect();
	}

	/*
	 * @see com.netease.nimlib.database.wrapper.SqlDatabase#setListener(com.netease.nimlib.database.wrapper.DatabaseListener)
	 */
	@Override
	public void setListener(DatabaseListener listener) {
		// The listener is installed on the delegate, not on this wrapper's own inherited field.
		// Change notifications therefore come from the delegate, and notifyChanged called on the
		// wrapper itself finds no listener.
		delegate.setListener(listener);
	}

	/*
	 * @see com.netease.nimlib.database.Database#isDelegateOpen()
	 */
	@Override
	public boolean isDelegateOpen() {
		return delegate.isDelegateOpen();
	}
}
