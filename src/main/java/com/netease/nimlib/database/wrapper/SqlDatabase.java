/*
 * Abstract contract for the SQL stores. On top of Database it adds one optional change listener
 * and a helper that turns a database name into a file path. notifyChanged and notifyChangedRange
 * pass a change report to that listener, and with none set both do nothing.
 */
package com.netease.nimlib.database.wrapper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.netease.nimlib.database.Database;
import com.netease.nimlib.log.helper.LogHelper;

import app.util3.AppUtils;

import java.io.File;

/**
 * Sql数据库接口类
 */
public abstract class SqlDatabase implements Database {

	/**
	 * Only one listener is held; a later setListener replaces it, and null turns notifications
	 * off.
	 */
	private DatabaseListener listener;

	public void setListener(DatabaseListener listener) {
		this.listener = listener;
	}

	/**
	 * 通知监听者我已被修改
	 */
	public void notifyChanged(SqlDatabase source, int flag) {
		// The source argument is passed through unchanged, so a caller can report a change on
		// behalf of another database object.
		if (listener != null) {
			listener.onChanged(source, flag);
		}
	}

	/**
	 * 通知监听者我已被修改（带范围参数）
	 */
	public void notifyChangedRange(SqlDatabase source, int pos, int len) {
		if (listener != null) {
			listener.onChangedRange(source, pos, len);
		}
	}

	/**
	 * 根据数据库文件名称获得其路径，必要时创建父目录
	 *
	 * @param context
	 * @param databaseName
	 * @return 数据库文件路径
	 */
	public static String getDatabasePath(Context context, String databaseName) {
		// The name is appended to the app's data directory and may itself contain subdirectories.
		String databasePath = context.getApplicationInfo().dataDir + AppUtils.unscramble("/") + databaseName;
		File fd = new File(databasePath);
		if (!fd.exists()) {
			File parent = fd.getParentFile();
			// Parent directories are created only when the file is missing. The result of mkdirs
			// is not checked, so the path is returned even if creation failed.
			parent.mkdirs();
		}

		// The path is logged only when console logging is on.
		if (LogHelper.isConsoleLogOn()) {
			Log.i(AppUtils.unscramble("db"), AppUtils.unscramble("r pbtdo,=odeea h tynpa ") + databasePath);
		}

		return databasePath;
	}

	/**
	 * 查询
	 */
	public abstract Cursor query(String table, String[] columns);


	/**
	 * 执行Sql语句
	 */
	public abstract void execSql(String sql);

	/**
	 * 执行Sql语句，带参数
	 */
	public abstract void execSqlWithArgs(String sql, Object[] args);

	/**
	 * 用rawquery的方法查询结果集
	 */
	public abstract Cursor rawQuery(String sql);

	/**
	 * 查询当前数据库是否已打开
	 */
	public abstract boolean isOpen();

	/**
	 * 打开或创建某个数据库
	 */
	public abstract boolean open(Context context, String name, String password, TableSchema[] params, int flags);

	/**
	 * 开启事务
	 */
	public abstract void beginTransaction();

	/**
	 * 结束事务
	 */
	public abstract void endTransaction();

	/**
	 * 通知事务成功
	 */
	public abstract void setTransactionSuccessful();

	/**
	 * 关闭数据库
	 */
	public abstract void close();

	/**
	 * 插入数据
	 */
	public abstract long insert(String tableName, String nullColumnHack, ContentValues initialValues);

	/**
	 * 插入冲突忽略
	 */
	public abstract long insertOrIgnore(String tableName, String nullColumnHack, ContentValues initialValues);

	/**
	 * 删除
	 */
	public abstract int delete(String table, String where);

	/**
	 * 删除 带参数
	 */
	public abstract int deleteWithArgs(String table, String whereClause, String[] whereArgs);

	/**
	 * 更新
	 */
	public abstract long update(String table, ContentValues values, String whereClause, String[] whereArgs);

	/**
	 * 替換
	 */
	public abstract long replace(String table, String nullColumnHack, ContentValues initialValues);
}
