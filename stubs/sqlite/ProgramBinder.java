// Stand-in for androidx.sqlite.db.SupportSQLiteProgram under a second alias; binds values by index.
package sqlite;

public interface ProgramBinder extends SqlStatement {
}
