-- The seed database that build/make-database.py packs into src/main/assets/databases/dat.csv
-- (a zip whose entry index.html is this SQLite file). Its schema is the one that
-- WordsDatabase.onUpgrade builds for version 4.
PRAGMA user_version = 4;

CREATE TABLE topics( _id TEXT NOT NULL UNIQUE, created_time INTEGER, type INTEGER, has_sub INTEGER, total INTEGER,
  progress INTEGER, icon TEXT, link_to_sub_topic INTEGER, created_type INTEGER DEFAULT 0, sync INTEGER DEFAULT 0,
  PRIMARY KEY(_id));

CREATE TABLE terms( _id TEXT NOT NULL UNIQUE, sound_id INTEGER DEFAULT -1, en TEXT, zh_hans TEXT, ro TEXT, th TEXT,
  it TEXT, de TEXT, tr TEXT, el TEXT, hu TEXT, ar TEXT, ko TEXT, fi TEXT, es TEXT, nl TEXT, lv TEXT, et TEXT, 'no' TEXT,
  sv TEXT, ru TEXT, pl TEXT, uk TEXT, lt TEXT, fr TEXT, pt TEXT, vi TEXT, ja TEXT, da TEXT, bg TEXT, hr TEXT, fa TEXT,
  gu TEXT, note TEXT, fill TEXT, topic_id TEXT, sub_topic_id INTEGER, favorited INTEGER DEFAULT 0,
  date_modified INTEGER, created_time INTEGER, type INTEGER DEFAULT 0, test_passed INTEGER DEFAULT 0,
  sync INTEGER DEFAULT -1, PRIMARY KEY(_id));

CREATE TABLE shared_translations( shared_id TEXT NOT NULL UNIQUE, page_id TEXT, zh_hans_translation TEXT,
  en_translation TEXT, ro_translation TEXT, th_translation TEXT, it_translation TEXT, de_translation TEXT,
  tr_translation TEXT, el_translation TEXT, hu_translation TEXT, ar_translation TEXT, ko_translation TEXT,
  fi_translation TEXT, es_translation TEXT, nl_translation TEXT, lv_translation TEXT, et_translation TEXT,
  no_translation TEXT, sv_translation TEXT, ru_translation TEXT, pl_translation TEXT, uk_translation TEXT,
  lt_translation TEXT, fr_translation TEXT, pt_translation TEXT, vi_translation TEXT, ja_translation TEXT,
  da_translation TEXT, bg_translation TEXT, hr_translation TEXT, fa_translation TEXT, gu_translation TEXT,
  PRIMARY KEY(shared_id));

CREATE TABLE sub_topic( _id INTEGER PRIMARY KEY, topic_id TEXT, en TEXT, zh_hans TEXT, ro TEXT, th TEXT, it TEXT,
  de TEXT, tr TEXT, el TEXT, hu TEXT, ar TEXT, ko TEXT, fi TEXT, es TEXT, nl TEXT, lv TEXT, et TEXT, 'no' TEXT,
  sv TEXT, ru TEXT, pl TEXT, uk TEXT, lt TEXT, fr TEXT, pt TEXT, vi TEXT, ja TEXT, da TEXT, bg TEXT, hr TEXT,
  fa TEXT, gu TEXT, total INTEGER, progress INTEGER);

-- Type 0 topics fill the phrases tab, type 1 the vocabulary tab; travel has sub-topics.
INSERT INTO topics (_id, created_time, type, has_sub, total, progress, icon, link_to_sub_topic) VALUES
  ('greetings', 2, 0, 0, 4, 0, 'greetings', 0),
  ('travel', 1, 0, 1, 4, 0, 'travel', 0),
  ('food', 2, 1, 0, 3, 0, 'food', 0),
  ('animals', 1, 1, 0, 2, 0, 'animals', 0);

INSERT INTO sub_topic (_id, topic_id, en, fr, es, de, zh_hans, total, progress) VALUES
  (1, 'travel', 'At the airport', 'À l''aéroport', 'En el aeropuerto', 'Am Flughafen', '在机场', 2, 0),
  (2, 'travel', 'At the hotel', 'À l''hôtel', 'En el hotel', 'Im Hotel', '在酒店', 2, 0);

-- Each built-in term has a recorded sound, assets/sounds/<sound_id>.wav; own terms keep -1,
-- which is spoken by text-to-speech.
INSERT INTO terms (_id, sound_id, en, fr, es, de, zh_hans, topic_id, sub_topic_id, created_time) VALUES
  ('t1', 1, 'Hello', 'Bonjour', 'Hola', 'Hallo', '你好', 'greetings', 0, 1),
  ('t2', 2, 'Good morning', 'Bon matin', 'Buenos días', 'Guten Morgen', '早上好', 'greetings', 0, 2),
  ('t3', 3, 'Thank you (very much)', 'Merci', 'Gracias', 'Danke', '谢谢', 'greetings', 0, 3),
  ('t4', 4, 'Goodbye', 'Au revoir', 'Adiós', 'Auf Wiedersehen', '再见', 'greetings', 0, 4),
  ('t5', 5, 'Where is the gate?', 'Où est la porte ?', '¿Dónde está la puerta?', 'Wo ist das Gate?', '登机口在哪里？', 'travel', 1, 5),
  ('t6', 6, 'My flight is delayed', 'Mon vol est retardé', 'Mi vuelo está retrasado', 'Mein Flug hat Verspätung', '我的航班延误了', 'travel', 1, 6),
  ('t7', 7, 'I have a reservation', 'J''ai une réservation', 'Tengo una reserva', 'Ich habe eine Reservierung', '我有预订', 'travel', 2, 7),
  ('t8', 8, 'The key, please', 'La clé, s''il vous plaît', 'La llave, por favor', 'Den Schlüssel, bitte', '请给我钥匙', 'travel', 2, 8),
  ('t9', 9, 'Bread', 'Pain', 'Pan', 'Brot', '面包', 'food', 0, 9),
  ('t10', 10, 'Water', 'Eau', 'Agua', 'Wasser', '水', 'food', 0, 10),
  ('t11', 11, 'Apple', 'Pomme', 'Manzana', 'Apfel', '苹果', 'food', 0, 11),
  ('t12', 12, 'Dog', 'Chien', 'Perro', 'Hund', '狗', 'animals', 0, 12),
  ('t13', 13, 'Cat', 'Chat', 'Gato', 'Katze', '猫', 'animals', 0, 13);

INSERT INTO shared_translations (shared_id, en_translation, fr_translation, es_translation, de_translation, zh_hans_translation) VALUES
  ('search', 'Search', 'Rechercher', 'Buscar', 'Suchen', '搜索'),
  ('app_language', 'Choose your language', 'Choisissez votre langue', 'Elige tu idioma', 'Wähle deine Sprache', '选择你的语言'),
  ('phrases', 'Phrases', 'Phrases', 'Frases', 'Sätze', '短语'),
  ('vocab', 'Vocabulary', 'Vocabulaire', 'Vocabulario', 'Wortschatz', '词汇'),
  ('language_en', 'English', 'Anglais', 'Inglés', 'Englisch', '英语'),
  ('language_fr', 'French', 'Français', 'Francés', 'Französisch', '法语'),
  ('language_es', 'Spanish', 'Espagnol', 'Español', 'Spanisch', '西班牙语'),
  ('language_de', 'German', 'Allemand', 'Alemán', 'Deutsch', '德语'),
  ('language_zh_hans', 'Chinese', 'Chinois', 'Chino', 'Chinesisch', '中文'),
  ('greetings', 'Greetings', 'Salutations', 'Saludos', 'Begrüßungen', '问候'),
  ('travel', 'Travel', 'Voyage', 'Viajes', 'Reisen', '旅行'),
  ('food', 'Food', 'Nourriture', 'Comida', 'Essen', '食物'),
  ('animals', 'Animals', 'Animaux', 'Animales', 'Tiere', '动物');
