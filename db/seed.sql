INSERT INTO dyqan_users (id, username, password) VALUES (1, 'admin', '00110001001100100011001100110100');

INSERT INTO monedha (id, emertimi, kursi_blerje, kursi_shitje) VALUES
  ('001', 'EUR', '99.5', '100.5'),
  ('002', 'USD', '92', '93.5'),
  ('003', 'LEK', '1', '1');
