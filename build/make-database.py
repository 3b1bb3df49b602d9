"""Builds src/main/assets/databases/dat.csv from src/main/database/dat.sql: a plain zip whose one
entry, index.html, is the SQLite file that WordsDatabase unpacks. Run: python3 build/make-database.py"""
import os, sqlite3, tempfile, zipfile

base = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
with tempfile.TemporaryDirectory() as tmp:
    db_path = os.path.join(tmp, 'index.html')
    db = sqlite3.connect(db_path)
    db.executescript(open(os.path.join(base, 'src/main/database/dat.sql'), encoding='utf-8').read())
    db.commit()
    db.close()
    with zipfile.ZipFile(os.path.join(base, 'src/main/assets/databases/dat.csv'), 'w', zipfile.ZIP_DEFLATED) as archive:
        archive.write(db_path, 'index.html')
